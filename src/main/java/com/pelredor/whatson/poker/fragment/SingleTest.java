/*
 * Runs a single-card quiz. It shows a random card with a question built from the card's name and
 * hides the associated image until the user reveals it. updateTest picks the next index, avoiding
 * the previous card and index 0, then reloads both images.
 */
package com.pelredor.whatson.poker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelredor.whatson.poker.R;
import com.pelredor.whatson.poker.utils.Utils;

import java.util.Random;

public class SingleTest extends BaseFragment
{
	View pageview;
	int lastRandom = 0;
	int count = 0;
	int totalQuestions = 40;
	ImageView iv_assoc;
	TextView tv_question;
	Random random = new Random();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		pageview = inflater.inflate(R.layout.fm_single_card, null);
		tv_question = (TextView) pageview.findViewById(R.id.tv_question);
		
		pageview.findViewById(R.id.btn_answer).setOnClickListener(this);
		pageview.findViewById(R.id.btn_next_single).setOnClickListener(this);
		pageview.findViewById(R.id.iv_card).setOnClickListener(this);
		iv_assoc = (ImageView) pageview.findViewById(R.id.iv_assoc);
		updateTest(false);
		
		return pageview;
	}
	private void updateTest(boolean islast)
	{
		// Runs when advancing, or when stepping back while count is above zero.
		if(!islast || count != 0)
		{
				int r = 0;
				if(!islast)
				{
					// r starts at 0, so the loop always rerolls until r is nonzero and differs
					// from the last card.
					while(r == lastRandom || r == 0)
					{r = random.nextInt(52);}
					// Every totalQuestions draws, index 0 is forced; for example, when count is
					// 40, r becomes 0.
					if(count % totalQuestions == 0 && count != 0)
					{r = 0;}
					
					lastRandom = r;
					count++;
				}
				else
				{
					// Stepping back shows lastRandom again and decrements count.
					r = lastRandom;
					count--;
				}
				ImageView iv_card = (ImageView) pageview.findViewById(R.id.iv_card);
				Utils.parseSvg(app.oriDrawables[r], iv_card, getActivity());
	
				String qstr = getString(R.string.attach_single_question);
				// Every "x" in the template is replaced with the card's name.
				qstr = qstr.replace("x", app.cardsarr[r].name);
				tv_question.setText(qstr);
				Utils.parseSvg(app.assocDrawables[r], iv_assoc, getActivity());
				iv_assoc.setVisibility(View.GONE);
		}
	}
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch(v.getId())
		{
			case R.id.iv_card:
				// The first tap on the card reveals the association, and the next tap advances.
				if(iv_assoc.getVisibility() == View.GONE)
					iv_assoc.setVisibility(View.VISIBLE);
				else
					updateTest(false);
				break;
			case R.id.btn_answer:
				iv_assoc.setVisibility(View.VISIBLE);
				break;
			case R.id.btn_next_single:
				updateTest(false);
				break;
		}
	}
}
