/*
 * Shows a list of strings as clickable TextViews that wrap into horizontal rows stacked in this
 * vertical layout, with at most one item selected at a time. The width is taken from the first
 * size change; items are built then, or at once by setItems if a width is already known. Clicks
 * and setItemSelected keep selectedView and selectedPosition in step, and clicks also report to an
 * optional listener. The style setters only change fields, so they reach the screen at the next
 * layout.
 */
package com.dranonex.ejl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranonex.ejl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选控件
 */
public class SingleChoiceItemsView extends LinearLayout {

    //默认字体大小，默认字体颜色，默认水平内边距，默认字体背景，默认水平外边距，默认垂直内边距，默认多行间距
    public final static int DEFAULT_TEXT_SIZE = 11;
    /**
     * Opaque ARGB colour used when the XML gives no choiceColor.
     */
    public final static int DEFAULT_TEXT_COLOR = 0xff3e3e3e;
    /**
     * Padding, margin and spacing defaults are in dp and the text size default is in sp;
     * initAttributes turns them into pixels.
     */
    public final static int DEFAULT_HORIZONTAL_PADDING = 16;
    public final static int DEFAULT_ITEM_BACKGROUND = R.drawable.btn_shape_select_selector;
    public final static int DEFAULT_ITEM_MARGIN = 16;
    public final static int DEFAULT_VERTICAL_PADDING = 8;
    public final static int DEFAULT_ROW_SPACING = 5;
    /**
     * This is the one selected item view, or null when nothing is selected or the items are not
     * laid out yet. It is kept in step with selectedPosition.
     */
    private TextView selectedView;
    /**
     * One horizontal LinearLayout per row, in the same order as the child views of this layout, so
     * rows.get(i) and getChildAt(i) are the same row.
     */
    private List<LinearLayout> rows;

    private Context mContext;
    /**
     * May be null; clicks then only change the selection.
     */
    private OnItemClickListener onItemClickListener;

    //当前行的下标
    private int currentRowIndex = -1;
    //字体大小
    private int textSize = 0;
    //字体颜色
    private int mTextColor = 0;
    //视图宽度
    private int mWidth = 0;
    //每行占用宽度
    private int currentRowWidth = 0;
    //水平内边距
    private int horizontalPadding = 0;
    //垂直内边距
    private int verticalPadding = 0;
    //多行间距
    private int rowSpacing = 0;
    //子布局水平外边距
    private int itemMargin;
    //子布局背景
    private int itemBackgroundResId;
    //每项要显示的数据结构
    private List<String> items;
    //选中项的位置
    private int selectedPosition = -1;

    public SingleChoiceItemsView(Context context) {
        this(context, null);
    }

    public SingleChoiceItemsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors end here, so defaults and XML attributes are read by this one call.
     */
    public SingleChoiceItemsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttributes(attrs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * @param attrs 获取参数
     */
    private void initAttributes(AttributeSet attrs) {
        // Vertical so that each new row goes below the previous one.
        setOrientation(LinearLayout.VERTICAL);
        items = new ArrayList<>();
        rows = new ArrayList<>();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Converts dp to pixels with the display density and truncates; 16dp at density 2 gives 32
        // px.
        itemMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ITEM_MARGIN, displayMetrics);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, displayMetrics);
        mTextColor = DEFAULT_TEXT_COLOR;
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HORIZONTAL_PADDING, displayMetrics);
        verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_VERTICAL_PADDING, displayMetrics);
        rowSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ROW_SPACING, displayMetrics);

        // Only size, colour, background and spacing can come from XML; a missing attribute keeps
        // the default passed as fallback, and the paddings and row spacing stay at their defaults.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.SingleChoiceItemsView);
        // The text size is read in pixels, which is why it is later applied with COMPLEX_UNIT_PX.
        textSize = typedArray.getDimensionPixelSize(R.styleable.SingleChoiceItemsView_choiceSize, textSize);
        mTextColor = typedArray.getColor(R.styleable.SingleChoiceItemsView_choiceColor, mTextColor);
        itemBackgroundResId = typedArray.getResourceId(R.styleable.SingleChoiceItemsView_choiceBackground, DEFAULT_ITEM_BACKGROUND);
        itemMargin = typedArray.getDimensionPixelSize(R.styleable.SingleChoiceItemsView_choiceSpacing, itemMargin);
        // Releases the TypedArray, so every read must come before this call.
        typedArray.recycle();
    }

    /**
     * 设置数据，视图已有宽度时立即重新布局
     */
    public void setItems(List<String> data) {
        // The given list is copied, so later changes to the caller's list do not change the items;
        // null just leaves the list empty.
        this.items.clear();
        if (data != null) {
            this.items.addAll(data);
        }
        // New items start with nothing selected.
        selectedView = null;
        selectedPosition = -1;
        // A width of 0 means no size yet; onSizeChanged will lay the items out then.
        if (mWidth != 0) {
            layoutItems();
        }
    }


    /**
     * 布局
     */
    private void layoutItems() {
        // The rows of the previous list are removed first, so no items leave the view empty.
        removeAllViews();
        // Reset to -1 so the first addRow gives index 0, which gets no top margin.
        currentRowIndex = -1;
        rows.clear();
        if (items == null || items.size() == 0) return;
        // Items are added in list order, so an item's position equals its index in items and its
        // order among the row children.
        for (int i = 0; i < items.size(); i++) {
            addItemView(i);
        }
        // A position selected before the items were laid out is shown now.
        selectedView = getItemView(selectedPosition);
        if (selectedView != null) {
            selectedView.setSelected(true);
        }
    }


    /**
     * 子布局的绘制
     *
     * @param pos 位置下标
     */
    private void addItemView(final int pos) {
        // The text size is set before the fit checks because measureItemWidth measures with this
        // view's paint.
        final TextView tv = new TextView(mContext);
        tv.setText(items.get(pos));
        tv.setBackgroundResource(itemBackgroundResId);
        tv.setTextColor(mTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // A new row starts when there is none yet or the item would not fit; with mWidth 300,
        // currentRowWidth 200 and an item 120 wide, 320 is not below 300, so the item opens a new
        // row.
        if (getCurrentRow() == null || !fitsInCurrentRow(tv)) {
            addRow();
        }
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right margin is set only if this item plus its margin still fits; with mWidth 300,
        // currentRowWidth 0, item 100 and margin 32, 300 > 132, so the margin is set.
        if (hasRoomInRow(tv)) {
            lp.setMargins(0, 0, itemMargin, 0);
        }
        getCurrentRow().addView(tv, lp);
        //设置选中状态
        tv.setOnClickListener(new OnClickListener() {
                                  @Override
                                  public void onClick(View v) {
                                      // Tapping the selected item clears the selection, tapping
                                      // with nothing selected selects, and otherwise the old view
                                      // is cleared first so that only one view is ever selected.
                                      if (selectedView == null || selectedView == tv) {
                                          if (selectedView == tv) {
                                              //已经选中的回复成未选中的
                                              selectedView.setSelected(false);
                                              selectedView = null;
                                              selectedPosition = -1;
                                          } else {
                                              selectedView = tv;
                                              selectedView.setSelected(true);
                                              selectedPosition = pos;
                                          }
                                      } else {
                                          selectedView.setSelected(false);//之前选中的状态回复成未选中状态
                                          selectedView = tv;
                                          selectedView.setSelected(true);
                                          selectedPosition = pos;
                                      }
                                      // The listener gets the position and the new state, false
                                      // when this tap cleared the selection.
                                      if (onItemClickListener != null) {
                                          onItemClickListener.onItemClick(pos, tv.isSelected());
                                      }
                                  }
                              }
        );
        // The margin is counted even when lp was given none, so later fit checks use this larger
        // width.
        currentRowWidth += measureItemWidth(tv) + itemMargin;
    }

    //当前行剩余宽度是否还能容纳该项及其外边距
    private boolean hasRoomInRow(TextView tv) {
        // Strictly greater, so a remainder exactly equal to item plus margin counts as no room.
        return mWidth - currentRowWidth > measureItemWidth(tv) + itemMargin;
    }

    /**
     * 设置单行
     */
    private void addRow() {
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The index is raised before it is used, so only the first row, index 0, has no top
        // spacing.
        currentRowIndex++;
        currentRowWidth = 0;
        if (currentRowIndex != 0) {
            llp.setMargins(0, rowSpacing, 0, 0);
        }
        // Added to rows and to this layout together to keep the two in the same order.
        rows.add(ll);
        addView(ll, llp);
    }


    /**
     * 测量字体宽度
     */
    private int measureItemWidth(TextView tv) {
        TextPaint paint = tv.getPaint();
        // The measured width is truncated to int, and both horizontal paddings are added because
        // the view carries them on each side.
        int width = (int) paint.measureText(tv.getText().toString());
        return width + horizontalPadding * 2;
    }

    //该项能否放入当前行
    private boolean fitsInCurrentRow(TextView tv) {
        // Strictly less, so an item that would fill the width exactly still opens a new row.
        return currentRowWidth + measureItemWidth(tv) < mWidth;
    }

    /**
     * 获取布局
     */
    private LinearLayout getCurrentRow() {
        // Null while currentRowIndex is -1, which means no row has been added since the last
        // layout.
        return currentRowIndex < rows.size() && currentRowIndex >= 0 ? rows.get(currentRowIndex) : null;

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a size change while mWidth is still 0 records the width and lays out; later width
        // changes keep the first width and the existing rows.
        if (mWidth == 0) {
            mWidth = w;
            layoutItems();
        }
    }

    /**
     * The size is in pixels, since it is applied with COMPLEX_UNIT_PX, and like the other setters
     * it only reaches items built at the next layout.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    public void setItemBackgroundResId(int itemBgResourceId) {
        this.itemBackgroundResId = itemBgResourceId;
    }

    public void setItemMargin(int itemMargin) {
        this.itemMargin = itemMargin;
    }

    /**
     * 设置选中项的位置
     *
     * @param pos      位置
     * @param selected 是否选中
     */
    public void setItemSelected(int pos, boolean selected) {
        // Positions at or beyond the item count are ignored, and the listener is never called from
        // here.
        if (pos < items.size()) {
            if (selected) {
                // Selecting the position that is already selected does nothing; otherwise the old
                // view is cleared first.
                if (selectedPosition != pos) {
                    if (selectedView != null) {
                        selectedView.setSelected(false);
                    }
                    // Before the items are laid out there is no view yet; layoutItems selects it.
                    selectedView = getItemView(pos);
                    selectedPosition = pos;
                    if (selectedView != null) {
                        selectedView.setSelected(true);
                    }
                }
            } else {
                // Deselecting a position other than the selected one changes nothing.
                if (selectedPosition == pos) {
                    if (selectedView != null) {
                        selectedView.setSelected(false);
                        selectedView = null;
                    }
                    selectedPosition = -1;
                }
            }
        }
    }

    /**
     * 根据位置下标获取子项布局
     */
    public TextView getItemView(int pos) {
        // Counts children row by row from -1 so the first item is 0; with rows of 3 and 2 items,
        // position 4 is the second child of the second row, and before any layout currentRowIndex
        // is -1 so null is returned.
        if (pos < items.size()) {
            TextView itemView = null;
            int sum = -1;
            for (int i = 0; i <= currentRowIndex; i++) {
                LinearLayout ll = (LinearLayout) getChildAt(i);
                for (int j = 0; j < ll.getChildCount(); j++) {
                    if (++sum == pos) {
                        itemView = (TextView) ll.getChildAt(j);
                        break;
                    }
                }
            }
            return itemView;
        }
        return null;
    }

    /**
     * 获取选中项的位置下标
     */
    public int getSelectedPosition() {
        // -1 when nothing is selected.
        return selectedPosition;
    }

    /**
     * 点击接口
     */
    public interface OnItemClickListener {
        /**
         * selected is false when the tap cleared the selection.
         */
        void onItemClick(int position, boolean selected);
    }
}
