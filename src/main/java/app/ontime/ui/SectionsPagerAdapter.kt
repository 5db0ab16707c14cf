package app.ontime.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.analytics.Logger

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */

class SectionsPagerAdapter(
    private val context: Context, fm: FragmentManager, private val assetId: String
) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        Logger.LogPrinter.debug("AWS_tag", "SectionsPagerAdapter.getItem($position)")
        // Position 0 is the to-do page; every other position gives the done page.
        return if (position == 0) TodoFragment(assetId) else OnTimeDoneFragment(assetId)
        // getItem is called to instantiate the fragment for the given page.
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Positions must stay within TabTitles.tabTitles, so its size must equal getCount.
        return context.resources.getString(TabTitles.tabTitles[position])
    }

    override fun getCount(): Int {
        // Show 2 total pages.
        return 2
    }
}
