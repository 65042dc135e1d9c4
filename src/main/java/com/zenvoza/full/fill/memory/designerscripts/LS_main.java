/*
 * Sizes and positions a fixed set of views, each looked up by name in the supplied map, as
 * fractions of the given width and height. Most views take fixed fractions, but some rows are
 * placed just below an earlier view by reading back that view's top and height. Those earlier
 * views must therefore be set first. A key absent from the map makes get return null, and the
 * following setter call then throws a NullPointerException. Each product is cast to int, so
 * fractional pixels are truncated.
 */
package com.zenvoza.full.fill.memory.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The scale rate is set before any view is sized.
LayoutBuilder.setScaleRate(0.3);
		// The image view fills the whole area, starting at the origin.
		views.get("imageview1").vw.setWidth((int)(1d * width));
views.get("imageview1").vw.setHeight((int)(1d * height));
 views.get("imageview1").vw.setLeft(0);
views.get("imageview1").vw.setTop(0);
	// The checkbox and button3 share one row at 51% of the height: the checkbox spans 5% to 55% of
	// the width, and button3 spans 65% to 95%.
	views.get("checkbox1").vw.setWidth((int)(0.5d * width));
views.get("checkbox1").vw.setHeight((int)(0.05d * height));
 views.get("checkbox1").vw.setLeft((int)(0.05d * width));
views.get("checkbox1").vw.setTop((int)(0.51d * height));
	views.get("button3").vw.setWidth((int)(0.3d * width));
views.get("button3").vw.setHeight((int)(0.05d * height));
 views.get("button3").vw.setLeft((int)(0.65d * width));
views.get("button3").vw.setTop((int)(0.51d * height));
	views.get("label1").vw.setWidth((int)(0.8d * width));
views.get("label1").vw.setHeight((int)(0.25d * height));
 views.get("label1").vw.setLeft((int)(0.1d * width));
views.get("label1").vw.setTop((int)(0.56d * height));
	views.get("button1").vw.setWidth((int)(0.4d * width));
views.get("button1").vw.setHeight((int)(0.08d * height));
 views.get("button1").vw.setLeft((int)(0.05d * width));
// Example: with height 1000, label1 has top 560 and height 250, so button1's top is 810 + 10 =
// 820.
views.get("button1").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()) + 0.01d * height));
	views.get("button2").vw.setWidth((int)(0.4d * width));
views.get("button2").vw.setHeight((int)(0.08d * height));
 views.get("button2").vw.setLeft((int)(0.55d * width));
views.get("button2").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()) + 0.01d * height));
	views.get("button4").vw.setWidth((int)(0.4d * width));
views.get("button4").vw.setHeight((int)(0.08d * height));
 views.get("button4").vw.setLeft((int)(0.05d * width));
// This row chains off button1: with height 1000, the top is 820 + 80 + 10 = 910.
views.get("button4").vw.setTop((int)((views.get("button1").vw.getTop() + views.get("button1").vw.getHeight()) + 0.01d * height));
	views.get("button5").vw.setWidth((int)(0.4d * width));
views.get("button5").vw.setHeight((int)(0.08d * height));
 views.get("button5").vw.setLeft((int)(0.55d * width));
views.get("button5").vw.setTop((int)((views.get("button1").vw.getTop() + views.get("button1").vw.getHeight()) + 0.01d * height));
	views.get("panel1").vw.setWidth((int)(1d * width));
views.get("panel1").vw.setHeight((int)(0.1d * height));
 views.get("panel1").vw.setLeft(0);
views.get("panel1").vw.setTop(0);
	// This square's side comes from the height, not the width, so at height 1000 it is 100 on both
	// sides.
	views.get("nativeadicon").vw.setWidth((int)(0.1d * height));
views.get("nativeadicon").vw.setHeight((int)(0.1d * height));
 views.get("nativeadicon").vw.setLeft(0);
views.get("nativeadicon").vw.setTop(0);
	views.get("nativeadcalltoaction").vw.setWidth((int)(0.1d * height));
views.get("nativeadcalltoaction").vw.setHeight((int)(0.1d * height));
 // The right edge is pinned to the width: for width 600 and height 1000, the left is 600 - 100 =
 // 500.
 views.get("nativeadcalltoaction").vw.setLeft((int)(1d * width - 0.1d * height));
views.get("nativeadcalltoaction").vw.setTop(0);
	// The title and body fill the gap between the two squares, for example 600 - 200 = 400 wide
	// starting at left 100.
	views.get("nativeadtitle").vw.setWidth((int)(1d * width - 0.2d * height));
views.get("nativeadtitle").vw.setHeight((int)(0.05d * height));
 views.get("nativeadtitle").vw.setLeft((int)(0.1d * height));
views.get("nativeadtitle").vw.setTop(0);
	views.get("nativeadbody").vw.setWidth((int)(1d * width - 0.2d * height));
views.get("nativeadbody").vw.setHeight((int)(0.05d * height));
 views.get("nativeadbody").vw.setLeft((int)(0.1d * height));
views.get("nativeadbody").vw.setTop((int)(0.05d * height));
	// The scale adjusts the size by fixed amounts: for width 600 and scale 2, the width is
	// (int)(558 - 2) = 556.
	views.get("panel2").vw.setWidth((int)(0.93d * width - 1d * scale));
views.get("panel2").vw.setHeight((int)(0.31d * height + 3d * scale));
 views.get("panel2").vw.setLeft((int)(0.04d * width));
views.get("panel2").vw.setTop((int)(0.12d * height));
	views.get("nativeadsocialcontext").vw.setWidth((int)(0.93d * width - 1d * scale));
views.get("nativeadsocialcontext").vw.setHeight((int)(0.03d * height));
 views.get("nativeadsocialcontext").vw.setLeft(0);
views.get("nativeadsocialcontext").vw.setTop((int)(0.28d * height));
	views.get("nativesponsored").vw.setWidth((int)(0.93d * width - 1d * scale));
views.get("nativesponsored").vw.setHeight((int)(0.03d * height));
 views.get("nativesponsored").vw.setLeft(0);
views.get("nativesponsored").vw.setTop(0);
	views.get("panel3").vw.setWidth((int)(1d * width));
views.get("panel3").vw.setHeight((int)(0.43d * height + 3d * scale));
 views.get("panel3").vw.setLeft(0);
views.get("panel3").vw.setTop(0);
}
}
