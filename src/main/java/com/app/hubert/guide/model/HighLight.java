/*
 * Describes what a highlight supplies to the guide: cut-out shape, the rectangle for a target
 * view, corner sizes, padding and optional extra options.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.GuideOptions;

/**
 * 高亮模板
 */
public interface HighLight {
    //高亮Shape
    Shape getShape();

    //获得镂空位置
    RectF getHighlightRect(View targetView);

    //镂空的圆角大小
    float getRadius();

    //圆角矩形的圆角半径
    int getRound();

    int getPadding();

    @Nullable
    GuideOptions getOptions();

    //高亮区域的形状
    enum Shape {
        CIRCLE,            //圆形
        RECTANGLE,        //矩形
        OVAL,            //椭圆
        ROUND_RECTANGLE}   //圆角矩形
}
