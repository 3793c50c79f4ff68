/*
 * A custom view whose only drawing step fills its whole canvas with one fixed green, so only its
 * layout size changes what it shows.
 */
package com.pellera.legacy.applibrary.toolkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AutoSyncLineView extends View {

	public AutoSyncLineView(Context cxt, AttributeSet attrs) {
		super(cxt, attrs);
	}

	@Override
	protected void onDraw(Canvas cv) {
        cv.drawColor(Color.rgb(68, 165, 65));
    }
	
}
