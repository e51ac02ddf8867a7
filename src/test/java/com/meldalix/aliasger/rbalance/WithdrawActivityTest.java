/*
 * Drives WithdrawActivity under Robolectric from launch to save, then reads the on-disk database
 * to check what the background task wrote. The helpers start the activity from the app's launch
 * intent, type into its fields, and wait until queued AsyncTask work and main-thread callbacks
 * have run.
 */
package com.meldalix.aliasger.rbalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private WithdrawActivity start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the launcher entry does not point at WithdrawActivity, since every test
        // starts it through that intent.
        assertEquals(WithdrawActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(WithdrawActivity.class, launch).setup().get();
    }

    private static void type(WithdrawActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * An empty task queued on the serial executor runs only after every task queued before it, so
     * get() returns once the save work is done; idling the main looper then runs the callbacks
     * that work posted.
     */
    private static void waitForTasks() throws Exception {
        FutureTask<Void> last = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(last);
        last.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsWithFieldsAndDisabledSave() {
        WithdrawActivity activity = start();

        assertTrue(activity.findViewById(R.id.withdrawTitle).isShown());
        assertTrue(activity.findViewById(R.id.withdrawAmount).isShown());
        assertFalse(activity.findViewById(R.id.withdrawSave).isEnabled());
        assertEquals(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
                activity.getWindow().getAttributes().softInputMode & LayoutParams.SOFT_INPUT_MASK_STATE);
        // An up event at -50,-50 lies outside the window; the activity must stay open.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -50, -50, 0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void saveFollowsTheAmount() {
        WithdrawActivity activity = start();
        View save = activity.findViewById(R.id.withdrawSave);

        type(activity, R.id.withdrawAmount, "12");
        assertTrue(save.isEnabled());
        type(activity, R.id.withdrawAmount, "   ");
        assertFalse(save.isEnabled());
        // A lone dot is not a number, so clicking save must leave the screen open.
        type(activity, R.id.withdrawAmount, ".");
        save.performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelClosesAndSavesNothing() throws Exception {
        WithdrawActivity activity = start();
        type(activity, R.id.withdrawAmount, "12");
        // Cancel is reached as the first child of the save button's parent, and its label is
        // checked so a reordered layout fails the test.
        Button cancel = (Button) ((ViewGroup) activity.findViewById(R.id.withdrawSave).getParent()).getChildAt(0);
        assertEquals("Cancel", cancel.getText());

        cancel.performClick();
        waitForTasks();

        assertTrue(activity.isFinishing());
        // The database file must not exist, showing that cancel ran no save.
        assertFalse(app.getDatabasePath(AppDatabase.NAME).exists());
    }

    private void save(String title, String amount) throws Exception {
        WithdrawActivity activity = start();
        type(activity, R.id.withdrawTitle, title);
        type(activity, R.id.withdrawAmount, amount);
        activity.findViewById(R.id.withdrawSave).performClick();
        // The activity finishes at click time, before the background save; waitForTasks then lets
        // that save complete.
        assertTrue(activity.isFinishing());
        waitForTasks();
    }

    @Test
    public void saveStoresTheWithdrawalAndRunningBalance() throws Exception {
        save("Lunch", "25");
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, AppDatabase.NAME).allowMainThreadQueries().build();
        String statistics = "SELECT group_concat(id || ': ' || balance || ' ' || lastWithdrawAmount) FROM Statistics";
        // A typed 25 is stored as -25, and SQLite prints REAL values with a trailing .0.
        assertEquals("1: -25.0 -25.0", db.compileStatement(statistics).simpleQueryForString());

        // A blank title is stored as Withdraw, and -10.5 is added to the earlier -25.
        save("   ", "10.5");
        assertEquals("1: -35.5 -10.5", db.compileStatement(statistics).simpleQueryForString());
        assertEquals("Lunch -25.0,Withdraw -10.5",
                db.compileStatement("SELECT group_concat(title || ' ' || amount) FROM Account").simpleQueryForString());
        db.close();
    }
}
