/*
 * Feeds a view pager with three catalogue pages. getItem packs the page index, the platform and
 * that page's pair of native ad unit ids into a Bundle. PageFragment reads them back in
 * onCreateView and picks the matching adapter. The ids travel as arguments rather than fields, so
 * a fragment that the FragmentManager re-creates still finds them.
 */
package app.products.catalog.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmebex.developerconsole.R;
import com.renmebex.findmoreapps.apps.DevAppAdapter;
import com.renmebex.findmoreapps.apps.GameAppAdapter;
import com.renmebex.findmoreapps.apps.GeneralAppAdapter;
import com.renmebex.findmoreapps.apps.MoreAppAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Three pages: general, developer and game apps of the platform. Each page takes two of the six
 * native ad unit ids, in that order; without ids or with ads off, the pages show no native ads.
 */
public class MoreAppPagerAdapter extends FragmentPagerAdapter {
    /**
     * The index here is also the page index that picks the adapter in PageFragment, so reordering
     * only the titles would mismatch titles and lists.
     */
    public static final int[] TITLES = {R.string.tab_general_apps, R.string.tab_dev_apps, R.string.tab_game_apps};

    public final Context context;
    public final int platform;
    public final boolean adEnabled;
    public final List<String> nativeAdUnitIds;

    public MoreAppPagerAdapter(Context ctx, FragmentManager fm, int platform, boolean adEnabled, List<String> nativeAdUnitIds) {
        // Only the visible page reaches the resumed state; neighbouring pages that the pager keeps
        // alive stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        context = ctx;
        this.platform = platform;
        this.adEnabled = adEnabled;
        this.nativeAdUnitIds = nativeAdUnitIds;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putInt("page", position);
        args.putInt("platform", platform);
        // Needs at least six ids when ads are on: page 2 takes subList(4, 6), and a shorter list
        // throws IndexOutOfBoundsException.
        if (adEnabled && nativeAdUnitIds != null) {
            // Page 1, for example, gets ids 2 and 3. Copying into an ArrayList gives the Bundle
            // its own list of the type it needs, not a view of the caller's list.
            args.putStringArrayList("native_ad_unit_id_list", new ArrayList<>(nativeAdUnitIds.subList(position * 2, position * 2 + 2)));
        }
        Fragment page = new PageFragment();
        page.setArguments(args);
        return page;
    }

    /**
     * One page: the list of one type of app.
     */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Bundle args = requireArguments();
            int platform = args.getInt("platform");
            List<String> ids = args.getStringArrayList("native_ad_unit_id_list");
            // The key is missing exactly when getItem left it out. Its absence is therefore the
            // no-ads signal, and both ids stay null.
            boolean showAds = ids != null;
            String first = showAds ? ids.get(0) : null;
            String second = showAds ? ids.get(1) : null;
            MoreAppAdapter adapter;
            switch (args.getInt("page")) {
                case 0:
                    adapter = new GeneralAppAdapter(requireActivity(), platform, showAds, first, second);
                    break;
                case 1:
                    adapter = new DevAppAdapter(requireActivity(), platform, showAds, first, second);
                    break;
                // Any page index other than 0 or 1 falls back to game apps.
                default:
                    adapter = new GameAppAdapter(requireActivity(), platform, showAds, first, second);
            }
            // The list is built in code with no layout file, and it is not attached to container
            // here.
            RecyclerView list = new RecyclerView(inflater.getContext());
            list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            list.setAdapter(adapter);
            return list;
        }
    }
}
