/*
 * Shows an invite screen: the close button just finishes it, while the invite button logs a usage
 * event, passes the fixed invite title and message to InviteSender, and then finishes.
 */
package com.prinotra.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.prinotra.R;
import com.prinotra.app.NotiApp;
import com.prinotra.c.InviteConstants;
import com.prinotra.f.UsageEvent;
import com.prinotra.h.InviteSender;
import com.prinotra.h.ThemeHelper;

public class InviteActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // ThemeHelper.apply runs before setContentView, so whatever it sets is in place before the
        // layout inflates.
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_invite);
    }

    public void onClick(View view)
    {
        switch (view.getId()) {

            case R.id.btnClose:
                finish();
                break;

            case R.id.btnInvite:
                NotiApp.getInstance().logEvent(UsageEvent.InviteByDialog);
                InviteSender.send(this, InviteConstants.INVITE_TITLE, InviteConstants.INVITE_MESSAGE);
                finish();
                break;
        }
    }
}
