/*
 * Emoji picker built in code: a RecyclerView grid whose adapter takes the names from
 * EmojiUtils.getEmojiNames once, at construction. Positions 0 to n-1 show the emoji character for
 * each name, and position n, one past the last name, is the delete key. The click handlers read
 * mListener at tap time, so the listener may be set or replaced at any point. A selected emoji is
 * reported by its bracketed name rather than its character.
 */
package com.sydavex.chatmodel.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The emoji panel of the chat input: a grid of the emoji in EmojiUtils and, last, a delete key. A
 * tap on an emoji reports it to the listener; the delete key asks for a backspace.
 */
public class ExpressLayout extends FrameLayout {

    private static final int COLUMNS = 7;
    private static final String DELETE = "\u232B";

    private OnExpressSelListener mListener;

    public ExpressLayout(Context context) {
        this(context, null);
    }

    public ExpressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RecyclerView recyclerView = new RecyclerView(context);
        // With the 28 names plus the delete key, the 29 cells fill four full rows of seven and one
        // cell of a fifth row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        recyclerView.setAdapter(new EmojiAdapter(EmojiUtils.getEmojiNames()));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnExpressSelListener(OnExpressSelListener listener) {
        this.mListener = listener;
    }

    public interface OnExpressSelListener {

        void onEmojiSelect(EmojiBean emojiBean);

        void onEmojiDelete();
    }

    private class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final String[] mNames;

        EmojiAdapter(String[] names) {
            mNames = names;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            // 48dp converted to pixels by hand, e.g. 144 px at density 3; the width comes from the
            // grid's share per column.
            int height = (int) (48 * parent.getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; the cell is
            // reached later through itemView.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView cell = (TextView) holder.itemView;
            // The position equal to the number of names is the extra cell that getItemCount adds,
            // so the delete key always comes last.
            if (position == mNames.length) {
                cell.setText(DELETE);
                // Text and listener are set on every bind because a recycled cell may have been
                // the delete key or a different emoji.
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onEmojiDelete();
                        }
                    }
                });
            } else {
                final String name = mNames[position];
                // Shows the emoji character; the bracketed name is kept only for reporting the
                // tap.
                cell.setText(EmojiUtils.getEmoji(name));
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // The emoji is drawn from its character, so there is no image resource.
                            mListener.onEmojiSelect(new EmojiBean(0, name));
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mNames.length + 1;
        }
    }
}
