/*
 * Lists the vehicle kinds the app can show, each with a lowercase assetType string and two
 * drawable resource ids: a main image and a background. Every constant overrides both abstract
 * properties in its own body, so a new constant will not compile until it supplies both. Each
 * drawable is named after its constant's assetType, with a _background suffix for the background
 * image, except in UNDEFINED, which reuses the van pair.
 */
package app.vehicle

import com.lorvarix.driverapp.R

/**
 * All assetType values are distinct, and only UNDEFINED has the empty string.
 */
enum class VehicleType(val assetType: String) {
    BUS("bus") {
        override val vehicleImage: Int
            get() = R.drawable.bus

        override val vehicleBackgroundImage: Int
            get() = R.drawable.bus_background
    },
    CAR("car") {
        override val vehicleImage: Int
            get() = R.drawable.car

        override val vehicleBackgroundImage: Int
            get() = R.drawable.car_background

    },
    CAR_ESTATE("car_estate") {
        override val vehicleImage: Int
            get() = R.drawable.car_estate

        override val vehicleBackgroundImage: Int
            get() = R.drawable.car_estate_background

    },
    CAR_SPORTS("car_sports") {
        override val vehicleImage: Int
            get() = R.drawable.car_sports

        override val vehicleBackgroundImage: Int
            get() = R.drawable.car_sports_background

    },
    COACH("coach") {
        override val vehicleImage: Int
            get() = R.drawable.coach

        override val vehicleBackgroundImage: Int
            get() = R.drawable.coach_background

    },
    HGV("hgv") {
        override val vehicleImage: Int
            get() = R.drawable.hgv

        override val vehicleBackgroundImage: Int
            get() = R.drawable.hgv_background

    },
    RIGID("rigid") {
        override val vehicleImage: Int
            get() = R.drawable.rigid

        override val vehicleBackgroundImage: Int
            get() = R.drawable.rigid_background

    },
    TRAILER("trailer") {
        override val vehicleImage: Int
            get() = R.drawable.trailer

        override val vehicleBackgroundImage: Int
            get() = R.drawable.trailer_background

    },
    VAN("van") {
        override val vehicleImage: Int
            get() = R.drawable.van

        override val vehicleBackgroundImage: Int
            get() = R.drawable.van_background

    },
    VAN_BOX("van_box") {
        override val vehicleImage: Int
            get() = R.drawable.van_box

        override val vehicleBackgroundImage: Int
            get() = R.drawable.van_box_background

    },
    VAN_LCV("van_lcv") {
        override val vehicleImage: Int
            get() = R.drawable.van_lcv

        override val vehicleBackgroundImage: Int
            get() = R.drawable.van_lcv_background

    },
    VAN_SMALL("van_small") {
        override val vehicleImage: Int
            get() = R.drawable.van_small

        override val vehicleBackgroundImage: Int
            get() = R.drawable.van_small_background
    },
    /**
     * Has an empty assetType and reuses the van drawables, so an unmatched kind still has an image
     * to show.
     */
    UNDEFINED("") {
        override val vehicleImage: Int
            get() = R.drawable.van

        override val vehicleBackgroundImage: Int
            get() = R.drawable.van_background
    };

    /**
     * Drawable resource id of the vehicle's main image; each constant returns a fixed R.drawable
     * value.
     */
    abstract val vehicleImage: Int
    /**
     * Drawable resource id of the background image paired with the same vehicle.
     */
    abstract val vehicleBackgroundImage: Int

}
