// Stand-in for the support library's base activity: a plain android.app.Activity.
package android.support.v7.a;

import android.app.Activity;

public class u extends Activity {
}
