/*
 * Backs a card grid whose items are JSONObjects, showing each one through the fm_card_item layout.
 * getView reads two flags per item. isReverse shows card_back with a blank caption. Otherwise
 * isAssoc chooses between the assocDr and assoc pair and the oriDr and name pair. setDrawables
 * only swaps the list reference, so the caller has to call notifyDataSetChanged for the grid to
 * redraw.
 */
package com.pelredor.whatson.poker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelredor.whatson.poker.R;
import com.pelredor.whatson.poker.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class MultiTestAdapter extends BaseAdapter
{
	Context context;
	ArrayList<JSONObject> list;
	public MultiTestAdapter(Context context, ArrayList<JSONObject> list)
	{
		this.context = context;
		this.list = list;
	}
	public void setDrawables(ArrayList<JSONObject> list)
	{
		this.list = list;
	}
	@Override
	public int getCount()
	{
		return list.size();
	}
	@Override
	public JSONObject getItem(int position)
	{
		return list.get(position);
	}
	@Override
	public long getItemId(int position)
	{
		// The id is just the position, so it does not follow an item if the list is reordered.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled row is reused as is. Inflating with a null parent means the layout's root
		// params are not applied.
		if(convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.fm_card_item, null);
		JSONObject json = getItem(position);
		// optBoolean gives false for a missing key, so an item without flags shows its original
		// face and name.
		boolean isReverse = json.optBoolean("isReverse");
		boolean isAssoc = json.optBoolean("isAssoc");
		Utils.parseSvg(isReverse ? R.raw.card_back : json.optInt(isAssoc ? "assocDr" : "oriDr"),
				(ImageView) convertView.findViewById(R.id.iv_card), context);
		((TextView) convertView.findViewById(R.id.tv_name))
				.setText(isReverse ? "" : json.optString(isAssoc ? "assoc" : "name"));
		return convertView;
	}
}
