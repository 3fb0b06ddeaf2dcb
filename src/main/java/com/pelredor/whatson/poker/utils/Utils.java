/*
 * Renders a raw SVG resource through AndroidSVG into a PictureDrawable and sets it on the given
 * ImageView.
 */
package com.pelredor.whatson.poker.utils;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class Utils
{
	public static void parseSvg(int id, ImageView iv, Context c)
	{
		try
		{
			// If parsing fails, the ImageView keeps its old drawable and only a stack trace is
			// printed.
			iv.setImageDrawable(new PictureDrawable(SVG.getFromResource(c, id).renderToPicture()));
		}
		catch (SVGParseException e)
		{e.printStackTrace();}
	}
}
