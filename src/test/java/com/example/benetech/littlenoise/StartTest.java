/*
 * Robolectric tests of the first start. MainActivity shows a privacy dialog until the user agrees,
 * and the dialog's two links open PrivacyActivity with codes 1 and 2. Exit finishes the activity
 * without storing agreement, so the dialog comes back on the next start.
 */
package com.example.benetech.littlenoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.example.benetech.littlenoise.dialog.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAsksForPrivacyUntilAgreed() throws Exception {
        Activity first = AppDriver.start();
        assertTrue(first instanceof MainActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());

        // Agreeing closes the dialog and keeps MainActivity running.
        dialog.findViewById(R.id.btn_enter).performClick();
        AppDriver.idle();
        assertFalse(dialog.isShowing());
        assertFalse(first.isFinishing());

        // The count of dialogs shown so far; an equal count after a second start proves agreement
        // was kept and no dialog was shown again.
        int shown = ShadowDialog.getShownDialogs().size();
        AppDriver.start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void privacyLinksOpenTheirPagesAndExitCloses() throws Exception {
        Activity activity = AppDriver.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        ClickableSpan[] links = ((android.text.Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        // The tips text carries exactly two clickable spans, one per page.
        assertEquals(2, links.length);
        links[0].onClick(tips);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), page.getComponent().getClassName());
        // The first link opens PrivacyActivity with code 1; the second, below, uses code 2.
        assertEquals(1, page.getIntExtra("code", 0));
        links[1].onClick(tips);
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("code", 0));

        // Exit finishes the activity without storing agreement, so the next start shows the dialog
        // again.
        dialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
        AppDriver.start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
