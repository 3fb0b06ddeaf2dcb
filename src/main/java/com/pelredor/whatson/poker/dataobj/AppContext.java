/*
 * Builds the shared card tables once, when the process starts. The test reaches them by casting
 * getApplication().
 */
package com.pelredor.whatson.poker.dataobj;

import android.app.Application;

import com.pelredor.whatson.poker.R;

/**
 * Loads the 52 cards of R.string.cards, "name,num,assoc;..." in deck order.
 */
public class AppContext extends Application
{
	public Card[] cardsarr = new Card[52];
	public int[] oriDrawables = new int[52];
	public int[] assocDrawables = new int[52];
	@Override
	public void onCreate()
	{
		super.onCreate();
		String[] items = getString(R.string.cards).split(";");
		// This needs at least 52 entries, each with three comma fields, or the loop throws. Any
		// entries past 52 are ignored.
		for(int i = 0; i < 52; i++)
		{
			String[] s = items[i].split(",");
			cardsarr[i] = new Card(s[0], s[1], s[2]);
			// Every index gets the same two raw SVG resources.
			oriDrawables[i] = R.raw.card_face;
			assocDrawables[i] = R.raw.card_assoc;
		}
	}
}
