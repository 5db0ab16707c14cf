/*
 * Shows the result screen after a vehicle check has been submitted, reading the template, asset
 * and email values from the fragment arguments in onCreateView. Once the view exists,
 * onViewCreated starts three collectors tied to the STARTED state. Only after that does it ask the
 * view model to load the template and the asset's checklist templates, whose emissions fill in the
 * result widget and the optional extra button. A non-null template enables the close actions,
 * which refresh the latest-check widget and finish the host activity. The binding is held only
 * between onCreateView and onDestroyView.
 */
package com.lorvarix.driverapp.galbelor.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.driver.LifecycleLoggingFragment
import com.bumptech.glide.AppHelpers
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.login.ui.LoginActivity
import app.databinding.VehicleSubmissionBinding
import kotlinx.coroutines.launch
import network.NetworkErrorType
import org.koin.android.ext.android.inject
import app.util.collectFlow
import app.gartadex.VehicleCheckSubmissionViewModel

class GalbeLorSubmissionFragment : LifecycleLoggingFragment() {

	val viewModel: VehicleCheckSubmissionViewModel by inject()

	private var binding: VehicleSubmissionBinding? = null

	private lateinit var templateId: String
	lateinit var assetId: String
	private lateinit var emails: String
	private lateinit var assetType: String
	private lateinit var assetName: String

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Missing arguments become empty strings, so the lateinit fields are always set before
		// onViewCreated reads them.
		templateId = arguments?.getString("template_id").orEmpty()
		assetId = arguments?.getString("asset_id").orEmpty()
		emails = arguments?.getString("emails").orEmpty()
		assetType = arguments?.getString("asset_type").orEmpty()
		assetName = arguments?.getString("asset_name").orEmpty()
		return inflater
			.inflate(R.layout.fragment_vch_check_submission, null, false).apply {
				binding = VehicleSubmissionBinding.bind(this)
			}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection stops below STARTED and restarts on return, so a collector may receive
			// the latest value again and reapply the UI.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch {
					viewModel.templateStateFlow.collect {
						if (it != null) {
							// Semicolon-separated addresses are shown comma-separated, e.g.
							// "a@x;b@y" becomes "a@x, b@y", appended after the sent message.
							val message = resources.getString(
								R.string.vch_submitted_sent,
								assetName
							) + " " + emails.replace(";", ", ")
							binding!!.resultWidget.showResult(
								resources.getString(R.string.vch_submitted_title), message, true
							)
							binding!!.firstImage.setOnClickListener { closeAfterSubmit() }
							binding!!.secondButton.setOnClickListener { closeAfterSubmit() }
							binding!!.secondImage.setOnClickListener { closeAfterSubmit() }
							binding!!.iconImage.setImageResource(AppHelpers.vehicleType(assetType).vehicleImage)
							binding!!.messageText.text = assetName
						}
					}
				}
				launch {
					viewModel.checkListTemplatesFlow.collect {
						if (it != null) {
							// Offer another check only when more than one template is available
							if (it.size > 1) {
								binding!!.firstButton.visibility = View.VISIBLE
								binding!!.firstButton.setOnClickListener { parentFragmentManager.popBackStack() }
							} else {
								binding!!.firstButton.visibility = View.GONE
							}
						}
					}
				}
				launch {
					viewModel.connection.collectFlow {
						// Session can no longer be refreshed: send the user back to login
						if (it == NetworkErrorType.NETWORK_ERROR_REFRESH_TOKEN_INVALID) {
							requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
						}
					}
				}
			}
		}
		// Loading is requested after the collectors are launched, and the results arrive through
		// the flows above.
		viewModel.getTemplate(templateId)
		viewModel.getCheckListTemplates(assetId)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the binding once the view is gone; the collectors have already stopped by then,
		// because the view lifecycle fell below STARTED first.
		binding = null
	}

	fun closeAfterSubmit() {
		viewModel.refreshLatestCheckWidget()
		activity?.finish()
	}

	companion object {
		const val UNSET = -1
	}
}
