/*
 * Shows one onboarding page. newInstance packs an image path, title and text into arguments,
 * onCreateView inflates fragment_onboarding through OntimeItemBinding, and onViewCreated fills the
 * icon and both texts from those arguments.
 */
package onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.OntimeItemBinding
import app.util2.ActivityUtils
import com.lorvarix.driverapp.R

class OnboardingFragment : Fragment() {

    lateinit var binding: OntimeItemBinding

    companion object {
        fun newInstance(image: String, title: String, text: String) = OnboardingFragment().apply {
            arguments = bundleOf("ARG_IMAGE_RES" to image, "ARG_TITLE" to title, "ARG_DESCRIPTION" to text)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OntimeItemBinding.bind(inflater.inflate(R.layout.fragment_onboarding, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // A missing image argument leaves the icon as the layout sets it.
            requireArguments().getString("ARG_IMAGE_RES")?.let {
                icon.setImageResource(getImageByName(it))
            }
            titleText.text = requireArguments().getString("ARG_TITLE")
            subtitleText.text = requireArguments().getString("ARG_DESCRIPTION")
        }
    }

    /**
     * Extracts a drawable name from a resource path and looks it up: in portrait,
     * "res/drawable/img_a.png" gives "img_a", while landscape expects the "res/drawable-land/"
     * prefix instead.
     */
    fun getImageByName(string: String?): Int {
        return try {
            val name = if (ActivityUtils.isLandscape(requireActivity()))
                string?.split("res/drawable-land/")?.get(1)?.split(".")?.get(0)
            else
                string?.split("res/drawable/")?.get(1)?.split(".")?.get(0)
            requireContext().resources.getIdentifier(name, "drawable", requireContext().packageName)
        } catch (e: Exception) {
            R.drawable.img_onboarding_ev_0
        }
    }
}
