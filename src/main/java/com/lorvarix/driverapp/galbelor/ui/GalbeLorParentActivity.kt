package com.lorvarix.driverapp.galbelor.ui

/** The activity that hosts the check screens and picks the defect photos. */
typealias GalbeLorParentActivity = GalbeLorActivity
