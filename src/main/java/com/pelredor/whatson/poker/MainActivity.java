/*
 * Hosts the two quiz screens: onCreate wires both buttons to onClick, which puts a new SingleTest
 * or MultipleTest into fl_content. showLoading and hideLoading toggle pb_loading for whichever
 * screen is showing. refreshCards passes the count picked in the number dialog on to the fragment
 * currently shown.
 */
package com.pelredor.whatson.poker;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.pelredor.whatson.poker.fragment.MultipleTest;
import com.pelredor.whatson.poker.fragment.SingleTest;

public class MainActivity extends FragmentActivity implements MultipleTest.CallBack, View.OnClickListener
{
	View pb_loading;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fm_main);
		pb_loading = findViewById(R.id.pb_loading);
		findViewById(R.id.btn_single).setOnClickListener(this);
		findViewById(R.id.btn_multiple).setOnClickListener(this);
	}
	@Override
	public void onClick(View v)
	{
		// Any view other than btn_single gets a MultipleTest. replace drops the earlier fragment,
		// so each tap starts that screen fresh.
		getFM().beginTransaction().replace(R.id.fl_content,
				v.getId() == R.id.btn_single ? new SingleTest() : new MultipleTest()).commit();
	}
	public FragmentManager getFM()
	{
		return getSupportFragmentManager();
	}
	public void showLoading()
	{
		pb_loading.setVisibility(View.VISIBLE);
	}
	public void hideLoading()
	{
		pb_loading.setVisibility(View.GONE);
	}
	/**
	 * This needs a MultipleTest in fl_content. With SingleTest shown the cast throws, and with no
	 * fragment shown the call hits null.
	 */
	@Override
	public void refreshCards(int num)
	{
		((MultipleTest) getFM().findFragmentById(R.id.fl_content)).refreshCards(num);
	}
}
