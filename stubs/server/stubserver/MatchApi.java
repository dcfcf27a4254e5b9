// Replacement of the app's web API for runs and tests: full profile view, matches, the four searches, magic match and
// the member actions interest, block (photo requests and messages are in InboxApi).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.Json.env;
import static stubserver.Json.list;
import static stubserver.Json.obj;

final class MatchApi {
    /** Partner-preference field → the member's field it is about (ages and heights are ranges, the rest id lists). */
    private static final String[][] PREFS = {{"ex_marital_status", "marital_status"}, {"ex_physical_status", "physical_status"},
            {"ex_religion", "religion"}, {"ex_caste", "caste"}, {"ex_mother_tongue", "mother_tongue"}, {"ex_eating", "eating"},
            {"ex_drinks", "drinking"}, {"ex_smoking", "smoking"}, {"ex_manglik", "manglik"}, {"ex_body_type", "body_type"},
            {"ex_eyecolor", "eyecolor"}, {"ex_haircolor", "haircolor"}, {"ex_education", "education"}, {"ex_occupation", "occupation"},
            {"ex_citizenship", "citizenship"}, {"ex_country", "country"}, {"ex_state", "state"}, {"ex_city", "city"}};
    private final Store st;
    private final Map<String, Integer> magicTurn = new HashMap<>();

    MatchApi(StubServer s) {
        st = s.store;
        s.on("VIEW_FULL_PROFILE", this::viewProfile);
        s.on("LISTMATCH1", r -> {
            Store.Member v = st.member(r.get("user_id"));
            if (v == null) return env("F", "User Not Found", Json.wrap("Profile_Matches", new ArrayList<>(), null));
            List<Store.Member> found = candidates(v, m -> prefersFit(v, m));
            return paged(v, found, r, "Profile_Matches", "Matches Listed Successfully", "No Matches Found");
        });
        s.on("REGULAR_SEARCH", r -> search(r, "RegularSearch", st.member(r.get("user_id")), false));
        s.on("ADVANCED_SEARCH", r -> search(r, "AdvancedSearch", st.member(r.get("user_id")), true));
        s.on("KEYWORD_SEARCH", r -> {
            Store.Member v = st.member(r.get("id"));
            String kw = r.get("keyword").toLowerCase();
            if (v == null || kw.isEmpty()) return env("F", v == null ? "User Not Found" : "Please enter a keyword", Json.wrap("KeywordSearch", new ArrayList<>(), null));
            List<Store.Member> found = candidates(v, m -> {
                StringBuilder hay = new StringBuilder(m.matrimonyId);
                for (String k : new String[]{"name", "religion", "caste", "mother_tongue", "star", "education", "occupation", "country", "state", "city", "about_member"}) {
                    hay.append(' ').append(st.text(m, k));
                }
                for (String term : kw.split("[\\s,]+")) if (!hay.toString().toLowerCase().contains(term)) return false;
                return true;
            });
            return paged(v, found, r, "KeywordSearch", "Keyword Search Listed Successfully", "No Records Found");
        });
        s.on("SEARCH_MATID", r -> {
            Store.Member v = st.member(r.get("user_id"));
            List<Object> rows = new ArrayList<>();
            if (v != null) {
                for (Store.Member m : st.members.values()) {
                    if (m != v && m.matrimonyId.equalsIgnoreCase(r.get("matid")) && !st.blocked(v.id, m.id)) rows.add(row(v, m, null));
                }
            }
            return rows.isEmpty() ? env("F", "No Records Found", rows) : env("S", "Search Listed Successfully", rows);
        });
        s.on("EXPRESS_INTEREST", r -> {
            Store.Member v = st.member(r.get("user_id")), m = st.member(r.get("interested_id"));
            if (v == null || m == null || v == m) return env("F", v == m && v != null ? "You cannot send interest to yourself" : "User Not Found", null);
            String desc = st.interest(v.id, m.id) == null ? "Interest Sent Successfully" : "Interest Already Sent";
            st.expressInterest(v.id, m.id);
            return env("S", desc, list(obj().p("Express_Interest", "1")));
        });
        s.on("BLOCK_ID", r -> {
            Store.Member v = st.member(r.get("interest_id")), m = st.member(r.get("id"));
            if (v == null || m == null) return env("F", "User Not Found", null);
            st.block(v.id, m.id);
            return env("S", "User Blocked Successfully", null);
        });
        s.on("MAGICSEARCH", r -> {
            Store.Member v = st.member(r.get("user_id"));
            List<Store.Member> found = v == null ? new ArrayList<>() : candidates(v, m -> prefersFit(v, m));
            if (found.isEmpty()) return env("F", "No Matches Found", Json.wrap("Magic_Search", new ArrayList<>(), null));
            found.sort(Comparator.comparingInt((Store.Member m) -> -percent(v, m)));
            int turn = magicTurn.merge(v.id, 1, Integer::sum) - 1;
            Store.Member m = found.get(turn % found.size());
            Json.Obj o = obj().p("Name", m.get("name")).p("Matrimony_Id", m.matrimonyId).p("Age", m.age()).p("Member_Id", m.id)
                    .p("Caste", st.text(m, "caste")).p("Star", st.text(m, "star")).p("Religion", st.text(m, "religion"))
                    .p("Education", st.text(m, "education")).p("Express_interest", st.interest(v.id, m.id) == null ? "0" : "1")
                    .p("Image_url", m.imageUrl()).p("Photo_Request", st.photoRequestFlag(v.id, m)).p("Protected_Img", m.photoProtected ? "1" : "0");
            return env("S", "Magic Search Listed Successfully", Json.wrap("Magic_Search", list(o), null));
        });
        s.on("MAGIC_MATCH_CALC", r -> {
            Store.Member v = st.member(r.get("user_id")), m = st.member(r.get("interest_id"));
            if (v == null || m == null) return env("F", "User Not Found", null);
            return env("S", "Match Percentage Calculated Successfully", list(obj().p("Percentage", percent(v, m) + "%")));
        });
    }

    // ---- matching

    /** Members of the other gender, not the viewer, not hidden by the viewer, that pass the test; by id. */
    private List<Store.Member> candidates(Store.Member v, Predicate<Store.Member> test) {
        List<Store.Member> out = new ArrayList<>();
        for (Store.Member m : st.members.values()) {
            if (m == v || st.blocked(v.id, m.id)) continue;
            if (!v.get("gender").isEmpty() && m.get("gender").equals(v.get("gender"))) continue;
            if (test.test(m)) out.add(m);
        }
        return out;
    }

    /** 1 met, 0 not met, -1 not applicable (no preference) for each of a's partner preferences against b; unknown values of b give 0. */
    private List<Integer> prefResults(Store.Member a, Store.Member b) {
        List<Integer> res = new ArrayList<>();
        res.add(range(a.get("ex_age_from"), a.get("ex_age_to"), b.age()));
        res.add(range(a.get("ex_height_from"), a.get("ex_height_to"), b.get("height")));
        for (String[] p : PREFS) res.add(a.get(p[0]).isEmpty() ? -1 : inSet(a.get(p[0]), b, p[1]) ? 1 : 0);
        return res;
    }

    /** A member fits the viewer's partner preference where it is set and the member's value is known. */
    private boolean prefersFit(Store.Member v, Store.Member m) {
        List<Integer> res = prefResults(v, m);
        String[] fields = new String[PREFS.length + 2];
        fields[0] = "dob";
        fields[1] = "height";
        for (int i = 0; i < PREFS.length; i++) fields[i + 2] = PREFS[i][1];
        for (int i = 0; i < res.size(); i++) if (res.get(i) == 0 && !m.get(fields[i]).isEmpty()) return false;
        return true;
    }

    /** How far the two meet each other's preferences, 0..100 (100 when neither has any set). */
    int percent(Store.Member a, Store.Member b) {
        int all = 0, met = 0;
        List<Integer> res = prefResults(a, b);
        res.addAll(prefResults(b, a));
        for (int x : res) {
            if (x >= 0) all++;
            if (x == 1) met++;
        }
        return all == 0 ? 100 : Math.round(100f * met / all);
    }

    private static int range(String from, String to, String value) {
        if (from.isEmpty() && to.isEmpty()) return -1;
        int v = AccountApi.num(value);
        if (v < 0) return 0;
        return (from.isEmpty() || v >= AccountApi.num(from)) && (to.isEmpty() || v <= AccountApi.num(to)) ? 1 : 0;
    }

    /** The member's field is one of the comma-separated ids (or names) given. */
    private boolean inSet(String wanted, Store.Member m, String field) {
        String id = m.get(field), name = st.text(m, field);
        if (id.isEmpty()) return false;
        for (String w : wanted.split(",")) {
            if (w.trim().equalsIgnoreCase(id) || w.trim().equalsIgnoreCase(name)) return true;
        }
        return false;
    }

    private Object search(StubServer.Req r, String name, Store.Member v, boolean advanced) {
        if (v == null) return env("F", "User Not Found", Json.wrap(name, new ArrayList<>(), null));
        String[][] crit = {{"marital_status", "marital_status"}, {"religion", "religion"}, {"mother_tongue", "mother_tongue"},
                {"caste", "caste"}, {"country", "country"}, {"education", "education"}, {"occupation", "occupation"},
                {"physical_status", "physical_status"}, {"star", "star"}, {"manglik", "manglik"}, {"eating", "eating"},
                {"drinking", "drinking"}, {"smoking", "smoking"}};
        List<Store.Member> found = candidates(v, m -> {
            if (range(r.get("age_from"), r.get("age_to"), m.age()) == 0) return false;
            if (range(r.get("height_from"), r.get("height_to"), m.get("height")) == 0) return false;
            // search criteria are ids (picked from the lookup lists), never names
            for (int i = 0; i < crit.length && (advanced || i < 6); i++) {
                if (!r.get(crit[i][0]).isEmpty() && !List.of(r.get(crit[i][0]).split("\\s*,\\s*")).contains(m.get(crit[i][1]))) return false;
            }
            String income = advanced ? r.get("anual_income") : "";
            if (!income.isEmpty()) {
                int want = AccountApi.num(income.replaceAll("[^0-9]", "")), have = AccountApi.num(m.get("annual_income").replaceAll("[^0-9]", ""));
                return want >= 0 && have >= 0 ? have >= want : m.get("annual_income").toLowerCase().contains(income.toLowerCase());
            }
            return true;
        });
        return paged(v, found, r, name, (advanced ? "Advanced" : "Regular") + " Search Listed Successfully", "No Records Found");
    }

    private Object paged(Store.Member v, List<Store.Member> found, StubServer.Req r, String name, String ok, String none) {
        int offset = Math.max(0, AccountApi.num(r.get("offset"))), limit = AccountApi.num(r.get("limit"));
        if (limit <= 0) limit = 20;
        List<Object> rows = new ArrayList<>();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) rows.add(row(v, found.get(i), found.size()));
        if (rows.isEmpty()) return env("F", offset > 0 && !found.isEmpty() ? "No More Records" : none, Json.wrap(name, rows, found.size()));
        return env("S", ok, Json.wrap(name, rows, found.size()));
    }

    /** One row of the match and search lists as the viewer sees it. */
    Json.Obj row(Store.Member v, Store.Member m, Integer total) {
        Json.Obj o = obj().p("Member_Id", m.id).p("Matrimony_Id", m.matrimonyId).p("Express_Interest", st.interest(v.id, m.id) == null ? "0" : "1")
                .p("Image_url", m.imageUrl()).p("Protected_Img", m.photoProtected ? "1" : "0").p("Name", m.get("name")).p("Age", m.age())
                .p("Gender", m.genderText()).p("Height", st.text(m, "height")).p("Education", st.text(m, "education"))
                .p("Country", st.text(m, "country")).p("Caste", st.text(m, "caste")).p("Religion", st.text(m, "religion"))
                .p("Star", st.text(m, "star")).p("Occupation", st.text(m, "occupation")).p("State", st.text(m, "state"))
                .p("City", m.get("city")).p("Height_Cms", st.text(m, "height_cms")).p("payment_status", m.paid() ? "Paid" : "Not Paid")
                .p("Photo_Request", st.photoRequestFlag(v.id, m)).p("Notification_Count", st.unreadCount(v.id));
        if (total != null) o.p("Total_Records", String.valueOf(total));
        return o;
    }

    // ---- profile view

    private Object viewProfile(StubServer.Req r) {
        Store.Member m = st.member(r.get("user_id")), v = st.member(r.get("login_user_id"));
        if (m == null) return env("F", "User Not Found", null);
        if (v == null) v = m;
        boolean showContact = v == m || v.paid();
        String time = m.get("hours").isEmpty() ? "" : m.get("hours") + ":" + (m.get("minutes").isEmpty() ? "00" : m.get("minutes")) + " " + m.get("ampm");
        String income = (m.get("annual_income") + " " + m.get("currency")).trim(), exIncome = (m.get("ex_annual_income") + " " + m.get("ex_currency")).trim();
        String weight = m.get("weight").isEmpty() ? "" : m.get("weight") + " Kg";
        String contact = m.get("mobile_no").isEmpty() || m.get("mob_code").isEmpty() ? m.get("mobile_no") : "+" + m.get("mob_code") + m.get("mobile_no");
        Json.Obj o = obj().p("Matrimony_Id", m.matrimonyId).p("Gender", m.genderText()).p("Image_url", m.imageUrl())
                .p("Express_interest", st.interest(v.id, m.id) == null ? "0" : "1").p("Image_Count", String.valueOf(m.photos.size()))
                .p("FirstName", m.get("name")).p("Age", m.age()).p("State", st.text(m, "state")).p("Country", st.text(m, "country"))
                .p("Profile_created_for", st.text(m, "mat_profile_for")).p("About_myself", m.get("about_member")).p("DateOfBirth", m.get("dob"));
        String[][] named = {{"MaritalStatus", "marital_status"}, {"MaritalStatus_Id", "=marital_status"}, {"MotherTongue", "mother_tongue"},
                {"Religion", "religion"}, {"Caste", "caste"}, {"Rasi", "rasi"}, {"Star", "star"}, {"manglik", "manglik"}, {"manglik_id", "=manglik"},
                {"Country_Id", "=country"}, {"City", "city"}, {"ResidentStatus", "resident_status"}, {"Citizenship", "citizenship"},
                {"Citizenship_Id", "=citizenship"}, {"Education", "education"}, {"Occupation", "occupation"}, {"Employeed_In", "employeed_in"},
                {"About_Family", "about_family"}, {"Family_type", "family_type"}, {"Family_status", "family_status"},
                {"FatherStatus", "father_occ"}, {"MotherStatus", "mother_occ"}, {"Num_Of_Brothers", "noof_bro"}, {"Married_Brothers", "bro_married"},
                {"Num_Of_Sisters", "noof_sis"}, {"Married_Sisters", "sis_married"}, {"CountryOfBirth", "country_of_birth"},
                {"CountryOfBirth_Id", "=country_of_birth"}, {"StateOfBirth", "state_of_birth"}, {"StateOfBirth_Id", "=state_of_birth"},
                {"CityOfBirth", "city_of_birth"}, {"ChartStyle", "chart_style"}, {"Language", "language"}, {"body_type", "body_type"},
                {"body_type_Id", "=body_type"}, {"Expect_bodytype", "ex_body_type"}, {"Expect_bodytype_Id", "=ex_body_type"},
                {"Height", "height"}, {"eating", "eating"}, {"smoking", "smoking"}, {"smoking_Id", "=smoking"}, {"drinking", "drinking"},
                {"drinking_Id", "=drinking"}, {"eyecolor", "eyecolor"}, {"eyecolor_Id", "=eyecolor"}, {"haircolor", "haircolor"},
                {"haircolor_Id", "=haircolor"}, {"physical_status", "physical_status"}, {"Expect_age_from", "ex_age_from"},
                {"Expect_age_to", "ex_age_to"}, {"Expect_height_from", "ex_height_from"}, {"Expect_height_to", "ex_height_to"},
                {"Expect_marital_status", "ex_marital_status"}, {"Expect_physical_status", "ex_physical_status"},
                {"Expect_eatinghabits", "ex_eating"}, {"Expect_drinkinghabits", "ex_drinks"}, {"Expectsmokinghabits", "ex_smoking"},
                {"Expect_religion", "ex_religion"}, {"Expect_caste", "ex_caste"}, {"Expect_mother_tongue", "ex_mother_tongue"},
                {"Expect_dosham", "ex_manglik"}, {"Expect_eyecolor", "ex_eyecolor"}, {"Expect_haircolor", "ex_haircolor"},
                {"Expect_education", "ex_education"}, {"Expect_occupation", "ex_occupation"}, {"Expect_citizenship", "ex_citizenship"},
                {"Expect_country", "ex_country"}, {"Expect_State", "ex_state"}, {"Expect_city", "ex_city"}, {"Childrens", "childrens"},
                {"Children_Count", "childrens_count"}};
        for (String[] k : named) o.p(k[0], k[1].startsWith("=") ? m.get(k[1].substring(1)) : st.text(m, k[1]));
        o.p("Annual_Income", income).p("TimeOfBirth", time).p("Weight", weight)
                .p("Expect_height_from_cms", st.name("heightcms", m.get("ex_height_from"))).p("Expect_height_to_cms", st.name("heightcms", m.get("ex_height_to")))
                .p("Expect_Annual_Income", exIncome)
                .p("Protected_Img", m.photoProtected ? "1" : "0").p("Photo_Request", st.photoRequestFlag(v.id, m))
                .p("Login_payment_status", v.paid() ? "1" : "0")
                .p("Email_id", showContact ? m.get("email_id") : "").p("Contact_no", showContact ? contact : "")
                .p("Days_left", v.paid() ? String.valueOf(v.daysLeft()) : "").p("Plan", v.paid() ? v.plan : "")
                .p("Id", m.profilePhotoId);
        return env("S", "Profile Listed Successfully", list(o));
    }
}
