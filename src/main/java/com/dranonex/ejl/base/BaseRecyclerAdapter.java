/*
 * Base RecyclerView adapter that places an optional header, a data list and an optional footer in
 * one list, plus an empty view when there is no data. Header and footer are each a vertical
 * LinearLayout that collects added views and counts as a single row; getItemCount and
 * getItemViewType work out from the data size, these layouts and the mHeadAndEmpty/mFootAndEmpty
 * flags which rows exist and what type each gets. createBaseViewHolder wraps the matching view for
 * special types and otherwise inflates the item layout (or uses the supplied content view) and
 * wires click listeners. onBindViewHolder hands data rows to the subclass's convert with the
 * header row subtracted from the position, and special rows are stretched across all spans in grid
 * and staggered layouts.
 */
package com.dranonex.ejl.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Adapter基类
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 不同的 item 类型
     */
    public static final int TYPE_EMPTY      = 0x0555;
    /**
     * Together with TYPE_EMPTY these differ from 0, the type super.getItemViewType returns, so
     * default data rows do not collide with them unless a subclass's getDefItemViewType returns
     * one of these values.
     */
    public static final int TYPE_HEADER     = 0x0111;
    public static final int TYPE_FOOTER     = 0x0333;

    /**
     * Stays 0 unless the layout constructor gets a non-zero id; only createViewHolderByLayout
     * reads it, and only when no content view is set.
     */
    protected int mLayoutResId;
    protected List<T> mData;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnChildClickListener mChildClickListener;
    private OnChildLongClickListener mChildLongClickListener;
    /**
     * Set from the parent in createBaseViewHolder, so it is null until the first holder has been
     * created.
     */
    protected Context mContext;
    /**
     * 控制自定义 view 的显示
     */
    private boolean mHeadAndEmpty, mFootAndEmpty, mEmptyEnable;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    /**
     * When set, every data row's holder wraps this same View instead of inflating mLayoutResId.
     */
    private View mContentView;
    /**
     * Also set in createBaseViewHolder; inflateItemView uses it, so it works only after that.
     */
    protected LayoutInflater mLayoutInflater;
    /**
     * RecyclerView 数据为空时显示的 View
     */
    private View mEmptyView;
    /**
     * Keep the first header and footer layouts after removals set the live fields to null, so a
     * later add puts views back into the same LinearLayout instead of building a new one.
     */
    private LinearLayout mHeaderLayoutCache=null;
    private LinearLayout mFooterLayoutCache=null;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType);
    }


    /**
     * 设置 RecyclerView 每行的数据绑定
     *
     * @param layoutResId 布局文件 id
     *
     * @param data        数据
     */
    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        // A null list becomes a new empty ArrayList, so mData is never null below; a given list is
        // stored as is, so later changes to it show up here after a notify.
        mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onRecyclerViewItemClickListener) {
        this.mOnItemClickListener = onRecyclerViewItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onRecyclerViewItemLongClickListener) {
        this.mOnItemLongClickListener = onRecyclerViewItemLongClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener childClickListener) {
        mChildClickListener = childClickListener;
    }

    public void setOnChildLongClickListener(OnChildLongClickListener childLongClickListener) {
        mChildLongClickListener = childLongClickListener;
    }

    /**
     * 设置 RecyclerView 每行的数据绑定
     *
     * @param data 数据
     */
    public BaseRecyclerAdapter(List<T> data) {
        // Passes 0 as layout id, leaving mLayoutResId at 0.
        this(0, data);
    }

    /**
     * 通过手动创建 View 来绑定 RecyclerView
     *
     * @param contentView 创建的 View
     * @param data        要绑定的数据
     */
    public BaseRecyclerAdapter(View contentView, List<T> data) {
        // Passes 0 as layout id; rows come from the given view instead of a layout.
        this(0, data);
        this.mContentView = contentView;
    }

    /**
     * 获取 HeaderLayout 数量
     */
    @Deprecated
    public int getHeaderViewsCount() {
        return mHeaderLayout == null ? 0 : 1;
    }

    /**
     * 获取 FooterLayout 数量
     */
    @Deprecated
    public int getFooterViewsCount() {
        return mFooterLayout == null ? 0 : 1;
    }

    /**
     * 获取 HeaderLayout 数量
     */
    public int getHeaderLayoutCount() {
        // The header counts as one row however many views it holds, e.g. three added header views
        // still give 1.
        return mHeaderLayout == null ? 0 : 1;
    }

    /**
     * 获取 FooterLayout 数量
     */
    public int getFooterLayoutCount() {
        return mFooterLayout == null ? 0 : 1;
    }

    /**
     * 获取 EmptyView 数量
     */
    public int getEmptyViewCount() {
        return mEmptyView == null ? 0 : 1;
    }

    /**
     * 获取 item 数量
     */
    @Override
    public int getItemCount() {
        // count starts at data rows plus one each for header and footer. With no data and an empty
        // view set, the empty row is added when there is no header or footer, or when a head or
        // foot flag is set; e.g. header only with mHeadAndEmpty gives 1 + 1 = 2, nothing at all
        // gives 0 + 1 = 1, but header only with both flags false gives just 1, hiding the empty
        // view.
        int count = mData.size() + getHeaderLayoutCount() + getFooterLayoutCount();
        if (mData.size() == 0 && mEmptyView != null) {
            if (count != 0 || mHeadAndEmpty && mFootAndEmpty) {
                if (mHeadAndEmpty || mFootAndEmpty) {
                    count += getEmptyViewCount();
                }
            } else {
                count += getEmptyViewCount();
            }

            if (mHeadAndEmpty && getHeaderLayoutCount() == 1 && count == 1 || count == 0) {
                count += getEmptyViewCount();
                mEmptyEnable = true;
            }
        }
        return count;
    }

    /**
     * 判断条目
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        // Row order with no data and an empty view: header plus head flag gives header, empty;
        // footer plus foot flag gives empty, footer; both layouts plus a flag give header, empty,
        // footer; neither layout gives just empty. With data, position data size plus header count
        // is the footer and the rest go to getDefItemViewType with the header row subtracted; e.g.
        // header plus 3 items gives 0 header, 1 to 3 data at indices 0 to 2, 4 footer.
        if (mHeaderLayout != null && position == 0) {
            type = TYPE_HEADER;
        } else {
            // 如果数据为空证明显示的是 EmptyView 布局
            if (mData.size() == 0 && mEmptyEnable && mEmptyView != null && position <= 2) {
                // 如果有头部或者尾部的话显示头部是 HeaderLayout 身体是 EmptyView 尾部 FooterView
                if ((mHeadAndEmpty || mFootAndEmpty) && position == 1) {
                    if (mHeaderLayout == null && mEmptyView != null && mFooterLayout != null) {
                        // 如果没头部只有尾部的话显示为 FooterView
                        return TYPE_FOOTER;
                    } else if (mHeaderLayout != null && mEmptyView != null) {
                        // 如果有头部的话显示头部是 HeaderLayout 身体是 EmptyView
                        type = TYPE_EMPTY;
                    } else {
                        type = getDefItemViewType(position - getHeaderLayoutCount());
                    }
                } else if (position == 0) {
                    // 如果没有头部只有尾部，那么这里显示的是 EmptyView 而不是 FooterView
                    if (mHeaderLayout == null || mFooterLayout != null) {
                        type = TYPE_EMPTY;
                    } else {
                        type = getDefItemViewType(position - getHeaderLayoutCount());
                    }
                } else if (position == 2 && (mFootAndEmpty || mHeadAndEmpty) && mHeaderLayout != null && mEmptyView != null) {
                    type = TYPE_FOOTER;
                } else if ((!mFootAndEmpty || !mHeadAndEmpty) && position == 1 && mFooterLayout != null) {
                    type = TYPE_FOOTER;
                } else {
                    type = getDefItemViewType(position - getHeaderLayoutCount());
                }
            } else {
                // 如果数据为空那么就判断是否头部存在，是就显示 HeaderLayout ，然后判断是到底位置，如果都不是就显示中间的内容
                if (mData.size() == 0 && mEmptyView != null && getItemCount() == (mHeadAndEmpty ? 2 : 1) && mEmptyEnable) {
                    type = TYPE_EMPTY;
                } else if (position == mData.size() + getHeaderLayoutCount()) {
                    type = TYPE_FOOTER;
                } else {
                    type = getDefItemViewType(position - getHeaderLayoutCount());
                }
            }
        }
        return type;
    }

    /**
     * 默认的 item 类型，子类可复写
     */
    protected int getDefItemViewType(int position) {
        // Returns 0 for every row unless overridden; position here is already the data index.
        return super.getItemViewType(position);
    }

    /**
     * 创建对应的ViewHolder
     */
    public RecyclerHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Context and inflater are taken from the parent on each call, which is what makes
        // inflateItemView usable.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);

        RecyclerHolder baseViewHolder = null;
        switch (viewType) {
            case TYPE_EMPTY:
                baseViewHolder = new RecyclerHolder(mEmptyView);
                break;
            case TYPE_HEADER:
                baseViewHolder = new RecyclerHolder(mHeaderLayout);
                break;
            case TYPE_FOOTER:
                baseViewHolder = new RecyclerHolder(mFooterLayout);
                break;
            default:
                // Only data rows get item click listeners; header, footer and empty rows do not.
                baseViewHolder = createDefaultViewHolder(parent, viewType);
                bindClickListeners(baseViewHolder);
                break;
        }
        return baseViewHolder;

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // Empty, header and footer rows take a full row in a staggered grid; other rows keep their
        // own span.
        if (type == TYPE_EMPTY || type == TYPE_HEADER || type == TYPE_FOOTER) {
            setFullSpan(holder);
        }
    }

    /**
     * 设置头部或者尾部填充满
     */
    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        // 瀑布流布局时使这一行填充满，不是瀑布流布局无影响
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams llp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // 不只 footer header ，emptyview 也要占满
            llp.setFullSpan(true);
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // 显示网格时，处理 header footer empty
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // Special rows take the whole span count, e.g. 3 in a 3-column grid, while every data
            // row takes 1 span; this replaces any lookup set on the manager before attaching.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == TYPE_EMPTY || type == TYPE_HEADER || type == TYPE_FOOTER) {
                        return gridManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Header, footer and empty rows need no binding because their views are filled by whoever
        // added them; every other type is bound through convert with the header row subtracted,
        // e.g. layout position 1 under a header binds mData.get(0).
        switch (holder.getItemViewType()) {
            case TYPE_EMPTY:
                break;
            case TYPE_HEADER:
                break;
            case TYPE_FOOTER:
                break;
            case 0:
                convert((RecyclerHolder) holder, mData.get(holder.getLayoutPosition() - getHeaderLayoutCount()));
                break;
            default:
                convert((RecyclerHolder) holder, mData.get(holder.getLayoutPosition() - getHeaderLayoutCount()));
                break;
        }

    }
    @Deprecated
    protected void bindPlaceholder(RecyclerHolder holder,T data){
    }

    /**
     * 创建默认的 ViewHolder
     */
    protected RecyclerHolder createDefaultViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderByLayout(parent, mLayoutResId, viewType);
    }

    protected RecyclerHolder createContentViewHolder(ViewGroup parent, int layoutResId) {
        // The layout id is used only when no content view is set.
        return mContentView == null ? new RecyclerHolder(inflateItemView(layoutResId, parent)) : new RecyclerHolder(mContentView);
    }

    protected RecyclerHolder createViewHolderByLayout(ViewGroup parent, int layoutResId, int viewType) {
        // With a content view, each created holder wraps that one View, and the layout id and
        // viewType are unused.
        return mContentView == null ? new RecyclerHolder(inflateItemView(layoutResId, parent)) : new RecyclerHolder(mContentView);
    }

    /**
     * Subclasses fill a data row's views from its item here; position-based lookups must already
     * account for the header.
     */
    protected abstract void convert(RecyclerHolder holder, T data);


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }


    public void addHeaderView(View header) {
        addHeaderView(header, -1);
    }

    /**
     * Creates the header layout from header's context on first use, or reuses the cached one after
     * all headers were removed. An index at or past the current child count becomes -1, which
     * LinearLayout.addView treats as append; e.g. with 2 header views, index 5 appends as the
     * third.
     */
    public void addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            if (mHeaderLayoutCache == null) {
                mHeaderLayout = new LinearLayout(header.getContext());
                mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
                mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                mHeaderLayoutCache = mHeaderLayout;
            } else {
                mHeaderLayout = mHeaderLayoutCache;
            }
        }
        index = index >= mHeaderLayout.getChildCount() ? -1 : index;
        mHeaderLayout.addView(header, index);
        // A full notify is needed because the header row may have just appeared, shifting every
        // data position by one.
        notifyDataSetChanged();
    }

    //FooterView
    public void addFooterView(View footer) {
        addFooterView(footer, -1);
    }

    public void addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            if (mFooterLayoutCache == null) {
                mFooterLayout = new LinearLayout(footer.getContext());
                mFooterLayout.setOrientation(LinearLayout.VERTICAL);
                mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                mFooterLayoutCache = mFooterLayout;
            } else {
                mFooterLayout = mFooterLayoutCache;
            }
        }
        // Same index rule as for headers: an index at or past the child count appends.
        index = index >= mFooterLayout.getChildCount() ? -1 : index;
        mFooterLayout.addView(footer, index);
        notifyDataSetChanged();
    }

    //RemoveView
    public void removeHeaderView(View header) {
        if (mHeaderLayout == null) return;

        mHeaderLayout.removeView(header);
        // Dropping the layout once it is empty makes getHeaderLayoutCount return 0, so the header
        // row disappears; the cache keeps the layout for reuse.
        if (mHeaderLayout.getChildCount() == 0) {
            mHeaderLayout = null;
        }
        notifyDataSetChanged();
    }

    public void removeFooterView(View footer) {
        if (mFooterLayout == null) return;

        mFooterLayout.removeView(footer);
        // As for headers, an emptied footer layout stops counting as a row.
        if (mFooterLayout.getChildCount() == 0) {
            mFooterLayout = null;
        }
        notifyDataSetChanged();
    }

    //RemoveAllView
    public void removeAllHeaderViews() {
        if (mHeaderLayout == null) return;
        // All child views are removed and the row disappears; the cached layout is kept and reused
        // by the next add.
        mHeaderLayout.removeAllViews();
        mHeaderLayout = null;
        notifyDataSetChanged();
    }

    public void removeAllFooterViews() {
        if (mFooterLayout == null) return;
        mFooterLayout.removeAllViews();
        mFooterLayout = null;
        notifyDataSetChanged();
    }

    /**
     * 设置空视图
     */
    public void setEmptyView(View emptyView) {
        setEmptyViewWithHeadFoot(false, false, emptyView);
    }

    public void setHeadEmptyView(boolean isHeadAndEmpty, View emptyView) {
        setEmptyViewWithHeadFoot(isHeadAndEmpty, false, emptyView);
    }

    /**
     * mEmptyEnable is set here and read by getItemViewType. The flags decide whether the empty
     * view shows alongside a header or footer; with both false it shows only when neither exists.
     * This method does not notify the adapter, so the new empty view appears on the next refresh
     * of the list.
     */
    public void setEmptyViewWithHeadFoot(boolean isHeadAndEmpty, boolean isFootAndEmpty, View emptyView) {
        this.mHeadAndEmpty = isHeadAndEmpty;
        this.mFootAndEmpty = isFootAndEmpty;
        mEmptyView = emptyView;
        mEmptyEnable = true;
    }

    protected View inflateItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the row still gets
        // layout params from parent.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    /**
     * Positions given to listeners are data indices, layout position minus the header row, read at
     * click time so they follow later changes. Listeners set after a holder is created are not
     * attached to that holder.
     */
    private void bindClickListeners(final RecyclerHolder baseViewHolder) {

        if (mOnItemClickListener != null) {
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount());
                }
            });
        }

        if (mOnItemLongClickListener != null) {
            baseViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                   return mOnItemLongClickListener.onItemLongClick(v, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount());
                }
            });

        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever rows shift.
        return position;
    }

    public interface OnChildClickListener {
        void onChildClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public interface OnChildLongClickListener {
        boolean onChildLongClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    /**
     * mViewHolder must be assigned before a click arrives; the reported position is the data
     * index, and nothing happens when no child listener is set.
     */
    public class ChildClickListener implements View.OnClickListener {
        public  RecyclerView.ViewHolder mViewHolder;
        @Override
        public void onClick(View v) {
            if (mChildClickListener != null) {
                mChildClickListener.onChildClick(BaseRecyclerAdapter.this, v, mViewHolder.getLayoutPosition() - getHeaderLayoutCount());
            }
        }
    }

    public class ChildLongClickListener implements View.OnLongClickListener {
        public   RecyclerView.ViewHolder mViewHolder;
        @Override
        public boolean onLongClick(View v) {
            // Returns false, leaving the long click unconsumed, when no child long-click listener
            // is set.
            return mChildLongClickListener != null && mChildLongClickListener.onChildLongClick(BaseRecyclerAdapter.this, v, mViewHolder.getLayoutPosition() - getHeaderViewsCount());
        }
    }

    public interface ItemCallback{
        void onCallback();
    }
}
