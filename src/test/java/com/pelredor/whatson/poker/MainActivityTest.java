/*
 * Robolectric tests that drive MainActivity by clicking real views. They cover the single-card
 * quiz, the dealt grid with reverse and switch, and the number dialog. setUp queues AsyncTask work
 * in tasks instead of running it. deal() can then check that pb_loading is visible before draining
 * the queue and hidden afterwards. The main looper is idled after each tap so that posted work
 * finishes before the assertions.
 */
package com.pelredor.whatson.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pelredor.whatson.poker.adapter.MultiTestAdapter;
import com.pelredor.whatson.poker.dataobj.AppContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	MainActivity ac;
	ArrayList<Runnable> tasks = new ArrayList<Runnable>();
	@Before
	public void setUp()
	{
		// Tasks run only when deal() drains them, which is what keeps the loading state visible to
		// the test.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		ac = Robolectric.buildActivity(MainActivity.class).setup().get();
	}
	void tap(int id)
	{
		ac.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
	String text(int id)
	{
		return ((TextView) ac.findViewById(id)).getText().toString();
	}
	@Test
	public void singleTestShowsRevealsAndDraws()
	{
		AppContext app = (AppContext) ac.getApplication();
		assertNotNull(ac.getActionBar());
		assertEquals("52", app.cardsarr[51].num);
		assertEquals("Bridge", app.cardsarr[51].assoc);
		// This is the question built from card 0. The loop below uses it to spot when index 0
		// shows up again.
		String first = "What is attached to " + app.cardsarr[0].name + "?";
		tap(R.id.btn_single);
		View assoc = ac.findViewById(R.id.iv_assoc);
		assertNotNull(((ImageView) ac.findViewById(R.id.iv_card)).getDrawable());
		assertEquals(View.GONE, assoc.getVisibility());
		// btn_answer reveals iv_assoc, and each later tap on iv_card toggles it.
		tap(R.id.btn_answer);
		assertEquals(View.VISIBLE, assoc.getVisibility());
		tap(R.id.iv_card);
		assertEquals(View.GONE, assoc.getVisibility());
		tap(R.id.iv_card);
		assertEquals(View.VISIBLE, assoc.getVisibility());
		// Draws 3 to 40 never repeat the last card nor show index 0; the 41st shows index 0.
		for(int i = 3; i <= 41; i++)
		{
			String last = text(R.id.tv_question);
			tap(R.id.btn_next_single);
			assertNotEquals(last, text(R.id.tv_question));
			assertEquals(i == 41, first.equals(text(R.id.tv_question)));
		}
	}
	MultiTestAdapter deal()
	{
		assertEquals(View.VISIBLE, ac.findViewById(R.id.pb_loading).getVisibility());
		// Tasks run in queue order, and any task queued while draining also runs before the loop
		// ends.
		while(!tasks.isEmpty())
			tasks.remove(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, ac.findViewById(R.id.pb_loading).getVisibility());
		return (MultiTestAdapter) ((GridView) ac.findViewById(R.id.gv_cards)).getAdapter();
	}
	HashSet<String> shown(MultiTestAdapter ad)
	{
		HashSet<String> set = new HashSet<String>();
		for(int i = 0; i < ad.getCount(); i++)
			set.add(((TextView) ad.getView(i, null, null).findViewById(R.id.tv_name)).getText().toString());
		return set;
	}
	@Test
	public void multipleTestDealsFlipsAndSwitches() throws Exception
	{
		tap(R.id.btn_multiple);
		MultiTestAdapter ad = deal();
		HashSet<String> first = shown(ad);
		// A set of 12 means the first deal holds 12 distinct names.
		assertEquals(12, first.size());
		tap(R.id.tv_refresh);
		deal();
		assertEquals(12, shown(ad).size());
		// ad was taken before the refresh, yet its contents changed, so the fragment updates the
		// same adapter rather than replacing it.
		assertNotEquals(first, shown(ad));
		String name = ad.getItem(0).getString("name");
		((GridView) ac.findViewById(R.id.gv_cards)).performItemClick(null, 0, 0);
		tap(R.id.tv_reverse);
		assertEquals(new HashSet<String>(Arrays.asList("", name)), shown(ad));
		// Each tap flips all captions between assoc and name. The button label always names the
		// mode the next tap switches to.
		tap(R.id.tv_switch);
		assertEquals(ac.getString(R.string.btn_ori), text(R.id.tv_switch));
		assertEquals(new HashSet<String>(Arrays.asList("", ad.getItem(0).getString("assoc"))), shown(ad));
		tap(R.id.tv_switch);
		assertEquals(ac.getString(R.string.btn_assoc), text(R.id.tv_switch));
		assertEquals(new HashSet<String>(Arrays.asList("", name)), shown(ad));
	}
	@Test
	public void pickedNumberIsDealtAndKept()
	{
		tap(R.id.btn_multiple);
		MultiTestAdapter ad = deal();
		tap(R.id.tv_num);
		AlertDialog d = (AlertDialog) ((DialogFragment) ac.getFM().findFragmentByTag("dialog")).getDialog();
		((NumberPicker) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0)).setValue(5);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the OK click's refreshCards start the new deal before deal() checks the
		// loader.
		shadowOf(Looper.getMainLooper()).idle();
		deal();
		assertEquals(5, ad.getCount());
		tap(R.id.tv_refresh);
		// The count is still 5 after a refresh, so the picked number carries over to later deals.
		deal();
		assertEquals(5, ad.getCount());
	}
}
