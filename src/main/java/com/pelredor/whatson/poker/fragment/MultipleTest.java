/*
 * Shows a grid of randomly drawn cards and lets the user redeal, flip, switch view mode or choose
 * how many cards to draw. A background task shuffles 52 indices and rebuilds the shared list of
 * per-card JSON objects that the adapter displays. Each button then edits flags in those objects
 * and asks the adapter to redraw. refreshCards changes the card count and redeals.
 */
package com.pelredor.whatson.poker.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.pelredor.whatson.poker.MainActivity;
import com.pelredor.whatson.poker.R;
import com.pelredor.whatson.poker.adapter.MultiTestAdapter;
import com.pelredor.whatson.poker.dialog.FDNum;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MultipleTest extends BaseFragment implements AdapterView.OnItemClickListener
{
	/**
	 * Callback for delivering a chosen card count; refreshCards below has the same signature.
	 */
	public interface CallBack
	{
		public void refreshCards(int num);
	}
	MultiTestAdapter madapter;
	View mainView;
	GridView gv_cards;
	TextView tv_switch;
	
	/**
	 * Number of cards drawn per deal; getGroupCards reads this many shuffled indices, so it must
	 * stay within 0 to 52.
	 */
	int totalCards = 12;
	Random random = new Random();
	/**
	 * Card data shared with the adapter and rebuilt in place by getGroupCards, so the adapter
	 * keeps the same list reference.
	 */
	ArrayList<JSONObject> arr = new ArrayList<JSONObject>();
	FDNum fdn = new FDNum();
	@Override
	public void onAttach(Activity ac)
	{
		super.onAttach(ac);
	}
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		// Count is read once so the loops below reach every item currently shown.
		int len = madapter.getCount();
		switch(v.getId())
		{
		case R.id.tv_refresh:
			new AsyncData().execute(totalCards);
			break;
		case R.id.tv_reverse:
			try
			{
				// Each card's flag is flipped on its own, so cards tapped individually stay
				// opposite to the rest.
				for(int i = 0; i < len; i++)
				{
					JSONObject json = madapter.getItem(i);
					json.put("isReverse", !json.getBoolean("isReverse"));
				}
				madapter.notifyDataSetChanged();
			} 
			catch (JSONException e)
			{e.printStackTrace();}
			break;
		case R.id.tv_switch:
			try
			{
				boolean isA = false;
				for(int i = 0; i < len; i++)
				{
					JSONObject json = madapter.getItem(i);
					// After the loop, isA holds the old flag of the last card.
					isA = json.getBoolean("isAssoc");
					json.put("isAssoc", !isA);
				}
				// When all cards share a mode, isA tells which mode the grid left: old false means
				// cards now show associations, so the label offers btn_ori.
				if(isA)
					tv_switch.setText(getString(R.string.btn_assoc));
				else
					tv_switch.setText(getString(R.string.btn_ori));
				madapter.notifyDataSetChanged();
			} 
			catch (JSONException e)
			{e.printStackTrace();}
			break;
		case R.id.tv_num:
			 Activity ac = getActivity();
			 // The dialog needs MainActivity's fragment manager, so under any other host nothing
			 // is shown.
			 if(ac instanceof MainActivity)
				 fdn.show(((MainActivity)ac).getFM(), "dialog");
			 break;
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// The adapter wraps arr itself, so later changes to arr appear after notifyDataSetChanged.
		madapter = new MultiTestAdapter(getActivity(), arr);
		mainView = inflater.inflate(R.layout.fm_multiple_cards, null);
		gv_cards = (GridView) mainView.findViewById(R.id.gv_cards);
		gv_cards.setAdapter(madapter);
		gv_cards.setOnItemClickListener(this);
		mainView.findViewById(R.id.tv_refresh).setOnClickListener(this);
		mainView.findViewById(R.id.tv_reverse).setOnClickListener(this);
		mainView.findViewById(R.id.tv_num).setOnClickListener(this);
		tv_switch = (TextView) mainView.findViewById(R.id.tv_switch);
		tv_switch.setOnClickListener(this);
		new AsyncData().execute(totalCards);
		return mainView;
	}
	/**
	 * Shuffles indices 0 to 51 with 1000 random pair swaps, then uses the first num indices to
	 * pick names and drawables from app. Runs on the background thread.
	 */
	private void getGroupCards(int num)
	{
		int[] result = new int[52];
		for(int i = 0; i < 52; i++)
		{result[i] = i;}
		
		for(int i = 0; i < 1000; i++)
		{
			int r1 = random.nextInt(52);
			int r2 = random.nextInt(52);
			
			int temp = result[r1];
			result[r1] = result[r2];
			result[r2] = temp;
		}
		// arr is refilled here off the UI thread; onPostExecute notifies the adapter afterwards.
		arr.clear();
		try
		{
			for(int i = 0; i < num; i++)
			{
				JSONObject json = new JSONObject();
				json.put("name", app.cardsarr[result[i]].name);
				json.put("num", app.cardsarr[result[i]].num);
				json.put("assoc", app.cardsarr[result[i]].assoc);
				json.put("oriDr", app.oriDrawables[result[i]]);
				json.put("assocDr", app.assocDrawables[result[i]]);
				// New cards start with both flags false, so the grid begins in its default face
				// and mode.
				json.put("isReverse", false);
				json.put("isAssoc", false);
				arr.add(json);
			}
			madapter.setDrawables(arr);
		} 
		catch (JSONException e)
		{e.printStackTrace();}
	}
	public void refreshCards(int num)
	{
		// Stores the count so that later redeals from the refresh button use it too.
		totalCards = num;
		new AsyncData().execute(totalCards);
	}
	/**
	 * Deals cards off the UI thread and wraps the work between the host's loading indicator calls.
	 */
	private class AsyncData extends AsyncTask<Integer, Void, Void>
	{

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			Activity ac = getActivity();
			if(ac instanceof MainActivity)
				((MainActivity)ac).hideLoading();
			// Redraws only after doInBackground has filled arr.
			madapter.notifyDataSetChanged();
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			Activity ac = getActivity();
			if(ac instanceof MainActivity)
				((MainActivity)ac).showLoading();	
		}

		@Override
		protected Void doInBackground(Integer... params)
		{
			getGroupCards(params[0]);
			return null;
		}
		
	}
	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position,
			long id)
	{
		// A tap flips only the card at that position.
		JSONObject json = madapter.getItem(position);
		try
		{
			json.put("isReverse", !json.getBoolean("isReverse"));
			madapter.notifyDataSetChanged();
		} 
		catch (JSONException e)
		{e.printStackTrace();}
	}
}
