package onboarding.ui

/** Saves the defect dialog (kind 1), or moves the onboarding on (kind 0). */
internal typealias SaveClickListener = OnboardingClickHandler
