package com.dranonex.ejl.base;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * BaseRecyclerAdapter的ViewHolder
 * <pre>
 * @link BaseRecyclerAdapter
 * </pre>
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {

  /**
   * Holder-level tag, separate from the tag of any child view. It is read and written through
   * getTag and setTag.
   */
  Object tag;
  /**
   * Child views already looked up, keyed by view id. findView fills it lazily, so each id is
   * searched in the item layout once per holder.
   */
  private final SparseArray<View> views = new SparseArray<>();
  /**
   * This public field hides the superclass field of the same name. The constructor points both at
   * the same view, but reassigning this one leaves the superclass copy unchanged.
   */
  public View itemView;

  protected RecyclerHolder(View itemView) {
    super(itemView);
    this.itemView = itemView;
  }

  public View getItemView(){
    return itemView;
  }

  /**
   * 设置文字
   *
   * @param viewId
   * @param value
   * @return
   */
  public RecyclerHolder setText(int viewId, CharSequence value) {
    TextView view = findView(viewId);
    view.setText(value);
    return this;
  }

  /**
   * 设置图片资源
   *
   * @param viewId
   * @param imageResId
   * @return
   */
  public RecyclerHolder setImageResource(int viewId, int imageResId) {
    ImageView view = findView(viewId);
    view.setImageResource(imageResId);
    return this;
  }

  /**
   * 设置背景颜色
   *
   * @param viewId
   * @param color
   * @return
   */
  public RecyclerHolder setBackgroundColor(int viewId, int color) {
    View view = findView(viewId);
    view.setBackgroundColor(color);
    return this;
  }

  /**
   * 设置背景资源
   *
   * @param viewId
   * @param backgroundRes
   * @return
   */
  public RecyclerHolder setBackgroundResource(int viewId, int backgroundRes) {
    View view = findView(viewId);
    view.setBackgroundResource(backgroundRes);
    return this;
  }

  /**
   * 设置文字颜色
   *
   * @param viewId
   * @param textColor
   * @return
   */
  public RecyclerHolder setTextColor(int viewId, int textColor) {
    TextView view = findView(viewId);
    view.setTextColor(textColor);
    return this;
  }

  /**
   * 设置图片资源
   *
   * @param viewId
   * @param drawable
   * @return
   */
  public RecyclerHolder setImageDrawable(int viewId, Drawable drawable) {
    ImageView view = findView(viewId);
    view.setImageDrawable(drawable);
    return this;
  }

  /**
   * 设置图片资源
   *
   * @param viewId
   * @param bitmap
   * @return
   */
  public RecyclerHolder setImageBitmap(int viewId, Bitmap bitmap) {
    ImageView view = findView(viewId);
    view.setImageBitmap(bitmap);
    return this;
  }

  /**
   * 设置透明度
   *
   * @param viewId
   * @param value
   * @return
   */
  public RecyclerHolder setAlpha(int viewId, float value) {
    // View.setAlpha exists only from API 11. Older releases get the same effect from a zero-length
    // AlphaAnimation that holds its end value.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      findView(viewId).setAlpha(value);
    } else {
      AlphaAnimation alpha = new AlphaAnimation(value, value);
      alpha.setDuration(0); // Make animation instant
      alpha.setFillAfter(true); // Tell it to persist after the animation ends
      findView(viewId).startAnimation(alpha);
    }
    return this;
  }

  /**
   * 设置控件可见性
   *
   * @param viewId
   * @param visible
   * @return
   */
  public RecyclerHolder setVisible(int viewId, boolean visible) {
    View view = findView(viewId);
    // false means GONE, not INVISIBLE, so the hidden view also gives up its layout space.
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
    return this;
  }

  /**
   * 添加链接
   *
   * @param viewId
   * @return
   */
  public RecyclerHolder addLinks(int viewId) {
    // Linkify.ALL covers web, email, phone and map links. It rewrites the text view's current
    // text, so call this after setText.
    TextView textView = findView(viewId);
    Linkify.addLinks(textView, Linkify.ALL);
    return this;
  }

  /**
   * 设置字体
   * @param viewId
   * @param typeface
   * @return
   */
  public RecyclerHolder setTypeface(int viewId, Typeface typeface) {
    TextView view = findView(viewId);
    view.setTypeface(typeface);
    // The OR keeps the view's existing paint flags and only adds subpixel text positioning.
    view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    return this;
  }


  /**
   * 批量设置字体
   * @param typeface
   * @return
   */
  public RecyclerHolder setTypefaceForViews(Typeface typeface, int ...viewId) {
    // An empty id list leaves every view untouched.
    for (int i = 0; i < viewId.length; i++) {
      TextView view = findView(viewId[i]);
      view.setTypeface(typeface);
      view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
    return this;
  }

  /**
   * 设置进度
   *
   * @param viewId
   * @param progress
   * @return
   */
  public RecyclerHolder setProgress(int viewId, int progress) {
    ProgressBar view = findView(viewId);
    view.setProgress(progress);
    return this;
  }

  /**
   * 设置进度
   *
   * @param viewId
   * @param progress
   * @param max
   * @return
   */
  public RecyclerHolder setProgressAndMax(int viewId, int progress, int max) {
    ProgressBar view = findView(viewId);
    // Max is set before progress so the new progress is not clamped against the previous maximum.
    view.setMax(max);
    view.setProgress(progress);
    return this;
  }

  /**
   * 设置进度最大
   *
   * @param viewId
   * @param max
   * @return
   */
  public RecyclerHolder setMax(int viewId, int max) {
    ProgressBar view = findView(viewId);
    view.setMax(max);
    return this;
  }

  /**
   * 设置评价
   *
   * @param viewId
   * @param rating
   * @return
   */
  public RecyclerHolder setRating(int viewId, float rating) {
    RatingBar view = findView(viewId);
    view.setRating(rating);
    return this;
  }

  /**
   * 设置评价进度
   *
   * @param viewId
   * @param rating
   * @param max
   * @return
   */
  public RecyclerHolder setRatingAndMax(int viewId, float rating, int max) {
    RatingBar view = findView(viewId);
    // Max is set before rating for the same reason as setProgressAndMax: the rating would
    // otherwise be clamped to the old maximum.
    view.setMax(max);
    view.setRating(rating);
    return this;
  }


  /**
   * 设置点击监听
   *
   * @param viewId
   * @param listener
   * @return
   */
  public RecyclerHolder setOnClickListener(int viewId, View.OnClickListener listener) {
    View view = findView(viewId);
    view.setOnClickListener(listener);
    return this;
  }
  /**
   * Binds the listener to this holder before attaching it. A listener instance shared by several
   * holders keeps only the holder that called this last.
   */
  public RecyclerHolder setOnClickHolderListener(int viewId, BaseRecyclerAdapter.ChildClickListener listener) {
    View view = findView(viewId);
    listener.mViewHolder = this;
    view.setOnClickListener(listener);
    return this;
  }

  /**
   * 设置触摸监听
   * @param viewId
   * @param listener
   * @return
   */
  public RecyclerHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
    View view = findView(viewId);
    view.setOnTouchListener(listener);
    return this;
  }


  /**
   * 设置长按监听
   *
   * @param viewId
   * @param listener
   * @return
   */
  public RecyclerHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
    View view = findView(viewId);
    view.setOnLongClickListener(listener);
    return this;
  }

  /**
   * 设置ItemClick监听
   *
   * @param viewId
   * @param listener
   * @return
   */
  public RecyclerHolder setOnItemClickListener(int viewId, AdapterView.OnItemClickListener listener) {
    AdapterView view = findView(viewId);
    view.setOnItemClickListener(listener);
    return this;
  }

  /**
   * 设置ItemLongClick监听
   *
   * @param viewId
   * @return
   */
  public RecyclerHolder setOnItemLongClickListener(int viewId, AdapterView.OnItemLongClickListener listener) {
    AdapterView view = findView(viewId);
    view.setOnItemLongClickListener(listener);
    return this;
  }

  /**
   * 设置ItemSelected监听
   *
   * @param viewId
   * @param listener
   * @return
   */
  public RecyclerHolder setOnItemSelectedListener(int viewId, AdapterView.OnItemSelectedListener listener) {
    AdapterView view = findView(viewId);
    view.setOnItemSelectedListener(listener);
    return this;
  }

  /**
   * 设置CheckedChange监听
   *
   * @param viewId
   * @param listener
   * @return
   */
  public RecyclerHolder setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
    CompoundButton view = findView(viewId);
    view.setOnCheckedChangeListener(listener);
    return this;
  }


  /**
   * 设置View的Tag
   * @param viewId
   * @param tag
   * @return
   */
  public RecyclerHolder setViewTag(int viewId, Object tag) {
    View view = findView(viewId);
    view.setTag(tag);
    return this;
  }


  /**
   * 设置View的Tag
   * @param viewId
   * @param key
   * @param tag
   * @return
   */
  public RecyclerHolder setKeyedTag(int viewId, int key, Object tag) {
    View view = findView(viewId);
    view.setTag(key, tag);
    return this;
  }

  /**
   * 设置CompoundButton或CheckedTextView的check状态
   *
   * @param viewId
   * @param checked
   * @return
   */
  public RecyclerHolder setChecked(int viewId, boolean checked) {
    // Views that are neither CompoundButton nor CheckedTextView are ignored without error.
    View view = findView(viewId);
    // 适用于CheckBox、Switch等有Checked状态的控件
    if (view instanceof CompoundButton) {
      ((CompoundButton) view).setChecked(checked);
    }
    else if (view instanceof CheckedTextView) {
      ((CheckedTextView) view).setChecked(checked);
    }
    return this;
  }


  /**
   * 为列表设置Adapter
   *
   * @param viewId
   * @param adapter
   * @return
   */
  public RecyclerHolder setAdapter(int viewId, Adapter adapter) {
    AdapterView view = findView(viewId);
    view.setAdapter(adapter);
    return this;
  }


  /**
   * 获取指定id的控件
   *
   * @param viewId
   * @param <T>
   * @return
   */
  @SuppressWarnings("unchecked")
  public <T extends View> T findView(int viewId) {
    // The id must exist inside itemView. The cast to T is unchecked, so a wrong target type fails
    // with ClassCastException at the caller's assignment.
    View view = views.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      // A missing id stores null. SparseArray.get then returns null again, so the search is
      // repeated on every later call.
      views.put(viewId, view);
    }
    return (T) view;
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object associatedObject) {
    this.tag = associatedObject;
  }

}
