/*
 * Base fragment that stores the application-wide AppContext when attached and supplies an empty
 * click handler for subclasses to override.
 */
package com.pelredor.whatson.poker.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.pelredor.whatson.poker.dataobj.AppContext;

public class BaseFragment extends Fragment implements View.OnClickListener
{
	AppContext app;
	@Override
	public void onAttach(Activity ac)
	{
		super.onAttach(ac);
		app = (AppContext) ac.getApplicationContext();
	}
	@Override
	public void onClick(View v)
	{}
}
