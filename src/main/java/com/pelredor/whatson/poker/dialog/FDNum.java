/*
 * Dialog fragment with a NumberPicker limited to 1–52 and starting at 12. Pressing OK hands the
 * chosen value to the host activity's refreshCards.
 */
package com.pelredor.whatson.poker.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.NumberPicker;

import com.pelredor.whatson.poker.fragment.MultipleTest;

public class FDNum extends DialogFragment
{
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		final NumberPicker np = new NumberPicker(getActivity());
		np.setMinValue(1);
		np.setMaxValue(52);
		np.setValue(12);
		// The host activity must implement MultipleTest.CallBack, or the cast throws when OK is
		// pressed. There is no other button, so dismissing the dialog sends nothing.
		return new AlertDialog.Builder(getActivity()).setView(np)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						((MultipleTest.CallBack) getActivity()).refreshCards(np.getValue());
					}
				}).create();
	}
}
