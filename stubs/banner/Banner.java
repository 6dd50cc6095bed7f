// Stand-in for the Banner pager library (obfuscated in the source): a FrameLayout around a ViewPager2, with the members the question pager calls.
package banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {
    private final ViewPager2 viewPager;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(RecyclerView.Adapter adapter) {
        viewPager.setAdapter(adapter);
    }

    /** The adapter set last; the pages are empty until one is set. */
    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getAdapter() {
        RecyclerView.Adapter adapter = viewPager.getAdapter();
        return adapter != null ? adapter : new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                throw new IllegalStateException("no adapter");
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        };
    }

    /** Whether the user may swipe between pages; with false only setCurrentItem moves them. */
    public Banner OooOo0O(boolean userInput) {
        viewPager.setUserInputEnabled(userInput);
        return this;
    }

    public Banner OooOoO0(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
    }

    public int getCurrentPager() {
        return viewPager.getCurrentItem();
    }
}
