package app.news

/**
 * Equality and hashing compare all fourteen fields, with each list compared by content.
 */
data class Home(val lead: Story?, val more: ArrayList<Story>, val top: ArrayList<Story>,
                val latest: ArrayList<Story>, val briefing: ArrayList<Story>, val most: ArrayList<Story>,
                val sections: ArrayList<Story>, val adFree: Boolean, val topAd: Ad?, val railAds: List<Any>,
                val newsletter: Newsletter?, val promo: ListModel?, val forYou: ArrayList<Story>,
                val community: ArrayList<Story>)
