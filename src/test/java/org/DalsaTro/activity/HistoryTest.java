/*
 * Robolectric tests for the history screen, whose data is stored through PrefsHelper before each
 * activity is built. A stored list must show in the ListView with the clear button visible and the
 * no-data text gone, and an empty list swaps those visibilities. Clearing goes through a
 * confirmation dialog. Cancel keeps the entries, while confirm empties the stored array, toasts,
 * and hides the list and the clear button.
 */
package org.DalsaTro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.DalsaTro.R;
import org.DalsaTro.utility.PrefsHelper;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private static VPN_History_Activity withHistory(String json) throws Exception {
        // History is saved before the activity is built because the screen reads it during setup.
        PrefsHelper.saveHistory(RuntimeEnvironment.getApplication(), new JSONArray(json));
        return Robolectric.buildActivity(VPN_History_Activity.class).setup().get();
    }

    @Test
    public void storedEntriesAreListedElseTheNoDataText() throws Exception {
        VPN_History_Activity activity = withHistory("[{\"country\":\"de\",\"time\":1},{\"country\":\"fr\",\"time\":2}]");
        ListView list = activity.findViewById(R.id.historyList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clear).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtNoData).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        // The adapter maps the country code de to the name Germany in the first row.
        assertEquals("Germany", ((android.widget.TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.countryName)).getText());

        // A second activity over an empty array checks the opposite visibility state.
        activity = withHistory("[]");
        assertEquals(View.GONE, activity.findViewById(R.id.historyList).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoData).getVisibility());
    }

    @Test
    public void clearAsksFirstThenEmptiesTheHistory() throws Exception {
        VPN_History_Activity activity = withHistory("[{\"country\":\"de\",\"time\":1}]");
        activity.findViewById(R.id.clear).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Clear History", shadowOf(dialog).getTitle().toString());
        // Cancelling must leave the single stored entry in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs whatever the dialog click posted before the stored history
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PrefsHelper.loadHistory(activity).length());

        activity.findViewById(R.id.clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming leaves an empty JSON array stored, not a missing value, and updates the open
        // screen without reopening it.
        assertEquals("[]", PrefsHelper.loadHistory(activity).toString());
        assertEquals("Clear history", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.historyList).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.clear).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoData).getVisibility());

        activity.findViewById(R.id.backImageView).performClick();
        assertTrue(activity.isFinishing());
    }
}
