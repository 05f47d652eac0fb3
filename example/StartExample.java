/*
 * Prints the view tree of MainActivity after Robolectric has created, started and resumed it, then
 * the tree of any dialog still showing above it. It then hides the splash through
 * SplashActivity.Instance and prints the activity's tree a second time. The main looper is idled
 * after HideSplash so that any work HideSplash posts to it has run before the second print.
 */
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvevik.mi.MainActivity;
import com.ralvevik.mi.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (mvn -Pstart test): launches MainActivity as Android does on a first start, prints
 * what is on screen, hides the splash as the game does once it has loaded, and prints it again.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("== Screen after start ==");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
        // ShadowDialog keeps the most recently created dialog. It may be null when none was built,
        // and a dismissed dialog is skipped by the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog over it ==");
            print(dialog.getWindow().getDecorView().findViewById(android.R.id.content), "");
        }

        SplashActivity.Instance.HideSplash();
        ShadowLooper.idleMainLooper();
        System.out.println("== Screen after the game hid the splash ==");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    /**
     * Prints a view and its visible descendants depth first, indenting two more spaces per level.
     * A view that is INVISIBLE or GONE is skipped with its whole subtree, because the check runs
     * before the recursion.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName prints the short name of the id, such as main_layout_container,
            // rather than its number. It throws for an id with no resource entry.
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        // Empty text adds nothing, so an empty TextView prints only its class and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
