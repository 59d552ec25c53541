/*
 * Holds the fixed list of report reasons and a shared, mutable slot for selected reasons.
 * REPORT_REASONS is built once, when the class is initialised. It holds twelve ReportReason
 * entries, each with a key, a title, a description and two booleans. selectedReasons is a public
 * static field with no initialiser, so it is null until other code assigns it.
 */
package app.feed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

public abstract class ReportReasons {

    /**
     * The first boolean is true for the last five entries, misinfo through other. The second is
     * true only for violence, selfharm and child. No entry has both set, and every key is
     * distinct.
     */
    public static final List REPORT_REASONS = CollectionsKt.listOf(new ReportReason[]{new ReportReason("spam", "Spam or scam", "Advertising, misleading links, fake giveaways or fraud.", false, false), new ReportReason("harassment", "Harassment or bullying", "Attacks, insults or intimidation aimed at a person.", false, false), new ReportReason("hate", "Hate speech", "Attacks on people for who they are.", false, false), new ReportReason("violence", "Violence or threats", "Threats, praise of violence or calls to harm someone.", false, true), new ReportReason("selfharm", "Suicide or self-harm", "Content that encourages or shows suicide or self-harm.", false, true), new ReportReason("child", "Child safety", "Anything that sexualises or endangers a minor.", false, true), new ReportReason("sexual", "Sexual or graphic content", "Nudity, sexual content or gratuitous gore.", false, false), new ReportReason("misinfo", "False or misleading information", "Tell us what is wrong and, if you can, link a reliable source.", true, false), new ReportReason("privacy", "Private information", "Shares someone’s address, phone number or other private details.", true, false), new ReportReason("impersonation", "Impersonation", "Pretends to be another person or organisation.", true, false), new ReportReason("ip", "Copyright or trademark", "Uses your work or brand without permission.", true, false), new ReportReason("other", "Something else", "Breaks the Community rules in another way.", true, false)});

    /**
     * Being static, the value is shared by every reader in the process, and nothing in this class
     * resets it.
     */
    public static ArrayList selectedReasons;
}
