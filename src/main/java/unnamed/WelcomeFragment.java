/*
 * Runs a three-page welcome pager and then opens MainActivity. Page changes update the label of
 * the next button. Next advances one page, or on the last page calls openMainPage, just as skip
 * does. openMainPage builds the intent, starts MainActivity and finishes the host activity with a
 * fade transition.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvatix.buyapp.EntryPointActivity;
import com.syvatix.buyapp.MainActivity;
import com.syvatix.buyapp.R;

/**
 * The welcome pager shown on the first launch, inside EntryPointActivity. Skipping it, or going
 * past its last page, starts MainActivity the way EntryPointActivity would have and closes the
 * launch screen.
 */
public class WelcomeFragment extends Fragment {

    /**
     * Parallel arrays: index i holds the title, message and background of page i. The page count
     * comes from PAGE_TITLES.length, so all three arrays must stay the same length.
     */
    private static final int[] PAGE_TITLES = {
            R.string.welcome_page_1_title, R.string.welcome_page_2_title, R.string.welcome_page_3_title};
    private static final int[] PAGE_MESSAGES = {
            R.string.welcome_page_1_message, R.string.welcome_page_2_message, R.string.welcome_page_3_message};
    private static final int[] PAGE_BACKGROUNDS = {
            R.color.welcome_page_1, R.color.welcome_page_2, R.color.welcome_page_3};

    /**
     * Set in onCreateView, and read later by the page callback and the click listeners.
     */
    public FragmentWalkthroughBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_walkthrough, container, false);

        binding.viewPagerWalkthrough.setAdapter(new PageAdapter());
        binding.indicatorWalkthrough.setViewPager(binding.viewPagerWalkthrough);
        binding.viewPagerWalkthrough.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, positions 0 and 1 show the next label and position 2 shows the
                // start label.
                binding.buttonWalkthroughNext.setText(isLastPage(position)
                        ? R.string.welcome_button_start : R.string.welcome_button_next);
            }
        });

        binding.buttonWalkthroughSkip.setOnClickListener(v -> openMainPage());
        binding.buttonWalkthroughNext.setOnClickListener(v -> {
            // For example, at position 1 next moves to 2, and at position 2 it opens the main
            // page.
            int position = binding.viewPagerWalkthrough.getCurrentItem();
            if (isLastPage(position)) {
                openMainPage();
            } else {
                binding.viewPagerWalkthrough.setCurrentItem(position + 1);
            }
        });
        return binding.getRoot();
    }

    private boolean isLastPage(int position) {
        // Uses >= rather than ==, so any position past the end also counts as the last page.
        return position >= PAGE_TITLES.length - 1;
    }

    /**
     * Uses the launch intent of EntryPointActivity, so a deep link or notification data that
     * opened the app still reaches MainActivity; another host gets this fragment's arguments.
     */
    public final void openMainPage() {
        FragmentActivity activity = getActivity();
        // The first call finishes the activity, which makes isFinishing true, so a second tap on
        // skip or next starts nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent;
        if (activity instanceof EntryPointActivity) {
            intent = ((EntryPointActivity) activity).buildLaunchIntent();
        } else {
            // For any other host, the fragment's arguments, if present, become the intent extras.
            intent = new Intent();
            if (getArguments() != null) {
                intent.putExtras(getArguments());
            }
        }
        // setClass replaces any component the intent carried, so MainActivity is the target in
        // both branches.
        intent.setClass(activity, MainActivity.class);
        startActivity(intent);
        activity.finish();
        // Called right after finish, so the activity closes with the fade animations.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private static class PageHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView message;

        PageHolder(View view) {
            super(view);
            title = view.findViewById(R.id.textView_walkthrough_title);
            message = view.findViewById(R.id.textView_walkthrough_message);
        }
    }

    private static class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_walkthrough_page, parent, false);
            return new PageHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            // position is below getItemCount, so it is a valid index into all three arrays.
            holder.itemView.setBackgroundResource(PAGE_BACKGROUNDS[position]);
            holder.title.setText(PAGE_TITLES[position]);
            holder.message.setText(PAGE_MESSAGES[position]);
        }

        @Override
        public int getItemCount() {
            return PAGE_TITLES.length;
        }
    }
}
