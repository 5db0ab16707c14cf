/*
 * Feeds ViewPager2 one onboarding fragment per page, built from three parallel lists.
 */
package app.onboarding

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import onboarding.ui.OnboardingFragment

internal class OnboardingPagerAdapter(
    activity: AppCompatActivity,
    private val itemCount: Int,
    private val images: ArrayList<String>,
    private val titles: ArrayList<String>,
    private val texts: ArrayList<String>,
) : FragmentStateAdapter(activity) {

    /**
     * The position indexes straight into each list, so each list must hold at least itemCount
     * entries.
     */
    override fun createFragment(position: Int): Fragment {
        return OnboardingFragment.Companion.newInstance(
            images[position],
            titles[position],
            texts[position],
        )
    }

    /**
     * The page count comes from the constructor, not from the list sizes.
     */
    override fun getItemCount(): Int = itemCount
}
