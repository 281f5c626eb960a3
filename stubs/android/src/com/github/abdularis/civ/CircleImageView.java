/*
 * Local replacement of com.github.abdularis.civ.CircleImageView (abdularis' CircleImageView
 * library), which no package registry available to this project serves. An image view that draws
 * its image clipped to the largest circle fitting its content area (a background, if one is set, is
 * drawn as usual). Only what this app uses is here: the constructors the layout inflater calls;
 * everything else is AppCompatImageView's (setImageDrawable, scaleType, Glide and Coil targets).
 */
package com.github.abdularis.civ;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
  private final Path circle = new Path();

  public CircleImageView(@NonNull Context context) {
    this(context, null);
  }

  public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Only attrs reach AppCompatImageView here. The library's own attributes, such as its stroke and
   * highlight settings, are read by no code in this stub.
   */
  public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    float left = getPaddingLeft();
    float top = getPaddingTop();
    float width = w - left - getPaddingRight();
    float height = h - top - getPaddingBottom();
    circle.reset();
    if (width > 0 && height > 0) {
      circle.addCircle(left + width / 2f, top + height / 2f, Math.min(width, height) / 2f,
          Path.Direction.CW);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (circle.isEmpty()) {
      return;
    }
    int saved = canvas.save();
    canvas.clipPath(circle);
    super.onDraw(canvas);
    canvas.restoreToCount(saved);
  }
}
