/*
 * Bundles front-page content: a lead story, story lists, sections, an ad-free flag, ads, a
 * newsletter, a promo, personal picks and community notes.
 */
package app.news

data class Home(val lead: Story?, val more: ArrayList<Story>, val top: ArrayList<Story>,
                val latest: ArrayList<Story>, val briefing: ArrayList<Story>, val most: ArrayList<Story>,
                val sections: List<ItemModel>, val adFree: Boolean, val topAd: Ad?, val railAds: List<Ad>,
                val newsletter: Newsletter?, val promo: ListModel?, val forYou: List<Story>,
                val community: List<Note>) {
    /**
     * Returns community unchanged under a second name. In the same way, ads returns only railAds
     * and leaves out topAd.
     */
    val communityItems: List<Note> get() = community
    val ads: List<Ad> get() = railAds
}
