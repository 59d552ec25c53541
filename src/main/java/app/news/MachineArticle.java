/*
 * Immutable value for one translated article: language, name, title, dek, a list of points, an
 * HTML body and a service name. Equality covers all seven fields, and a single
 * TranslationCompanion instance is attached as Companion.
 */
package app.news;

import java.util.List;

public final class MachineArticle {

    /**
     * Created once when the class is initialised and shared by every instance.
     */
    public static final TranslationCompanion Companion = new TranslationCompanion();

    public final String lang;
    public final String name;
    public final String title;
    public final String dek;
    /**
     * Stored as Object but only ever set from the constructor's List parameter, so the cast in
     * getPoints holds.
     */
    public final Object points;
    public final String html;
    public final String service;

    public final String getDek() {
        return this.dek;
    }

    public final String getHtml() {
        return this.html;
    }

    public final String getLang() {
        return this.lang;
    }

    public final List getPoints() {
        return (List) this.points;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MachineArticle)) {
            return false;
        }
        MachineArticle translation = (MachineArticle) other;
        // Each field of this object is dereferenced, so all seven must be non-null for the
        // comparison to run. Fields are checked in declaration order and stop at the first
        // mismatch.
        return this.lang.equals(translation.lang)
                && this.name.equals(translation.name)
                && this.title.equals(translation.title)
                && this.dek.equals(translation.dek)
                && this.points.equals(translation.points)
                && this.html.equals(translation.html)
                && this.service.equals(translation.service);
    }

    public final int hashCode() {
        // Folds the same seven fields that equals compares. It starts from lang.hashCode() * 31,
        // passes 31 to each nested a2.f0_2.c call from name through html, and adds service's hash
        // last.
        return this.service.hashCode()
                + a2.f0_2.c(this.html,
                        (this.points.hashCode()
                                + a2.f0_2.c(this.dek,
                                        a2.f0_2.c(this.title,
                                                a2.f0_2.c(this.name, this.lang.hashCode() * 31, 31),
                                                31),
                                        31))
                                * 31,
                        31);
    }

    public final String toString() {
        // The output is labelled "Translation(", not with the class name, so text searches in logs
        // should use that label.
        StringBuilder sb = new StringBuilder("Translation(lang=");
        sb.append(this.lang);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", title=");
        q.y0_2.h(sb, this.title, ", dek=", this.dek, ", points=");
        sb.append(this.points);
        sb.append(", html=");
        sb.append(this.html);
        sb.append(", service=");
        sb.append(this.service);
        sb.append(")");
        return sb.toString();
    }

    public MachineArticle(String lang, String name, String title, String dek, List points, String html, String service) {
        this.lang = lang;
        this.name = name;
        this.title = title;
        this.dek = dek;
        // Keeps the caller's list reference as given. Later changes to that list show through
        // getPoints and change equals and hashCode results.
        this.points = points;
        this.html = html;
        this.service = service;
    }
}
