/*
 * Makes HomeScreenDialog another name for OnboardingFeature; both denote the same type.
 */
package com.norsavan.affirmations.domain.model

typealias HomeScreenDialog = app.motivation.model.OnboardingFeature
