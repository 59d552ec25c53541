package com.norlator.app

import org.junit.Assert.assertTrue
import org.junit.Test

/** The app opens on the home screen filled from the server, and each bottom tab opens its screen. */
class StartTest : AppTest() {
    @Test fun homeShowsTheServersStoriesAndEachTabOpensItsScreen() {
        launch()
        waitFor("Trade talks resume after a three-week pause")
        for ((tab, shows) in listOf("Sections" to "Asia-Pacific", "Saved" to "Nothing saved yet", "Account" to "Newsletters",
            "Latest" to "Port cities prepare for a busier shipping season", "Home" to "Trade talks resume after a three-week pause")) {
            click(tab)
            assertTrue("$tab shows $shows", waitFor(shows).contains(shows))
        }
    }

    @Test fun firstLaunchAsksForTopicsAndSendsSignedOutReadersToSignIn() {
        launch(firstLaunch = true)
        assertTrue(waitFor("Sign in to pick topics").any { it.startsWith("Sign in to pick topics") })
    }
}
