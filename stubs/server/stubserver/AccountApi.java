// Replacement of the app's web API for runs and tests: sign-in, registration, verification, passwords, deletion, lookup
// lists, profile completeness and the ten profile sections (load/save), payment plans and the billing stand-in page.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Json.env;
import static stubserver.Json.list;
import static stubserver.Json.obj;

final class AccountApi {
    private static final String LOGIN_OK = "Login Successfully";
    private final Store st;

    AccountApi(StubServer s) {
        st = s.store;
        s.on("GET_STARTED", r -> {
            Store.Member m = st.member(r.get("user_id"));
            return m == null ? env("F", "User Not Found", null) : env("S", LOGIN_OK, list(record(m)));
        });
        s.on("LOGIN", this::login);
        s.on("REGISTRATION", this::register);
        s.on("REG_VERIFY", this::verify);
        s.on("FACEBOOK_ID", this::facebook);
        s.on("FORGOT_PASSWORD", r -> {
            Store.Member m = st.byLogin(r.get("email"));
            if (m == null || !m.get("email_id").equalsIgnoreCase(r.get("email"))) return env("F", "Email id not registered", null);
            st.resetRequests.add(m.get("email_id"));
            return env("S", "Password reset link sent to your email", null);
        });
        s.on("CHANGE_PASSWORD", r -> {
            Store.Member m = st.member(r.get("user_id"));
            if (m == null) return env("F", "User Not Found", null);
            if (!m.get("password").equals(r.params.getOrDefault("old_password", ""))) return env("F", "Old password is incorrect", null);
            m.set("password", r.params.getOrDefault("new_password", ""));
            return env("S", "Password Changed Successfully", null);
        });
        s.on("DECLINE_PROFILE", r -> {
            if (st.member(r.get("user_id")) == null) return env("N", "User Not Found", null);
            st.removeMember(r.get("user_id"), r.get("reason"));
            return env("S", "Profile Deleted Successfully", null);
        });

        for (String[] l : new String[][]{{"PROFILE_FOR", "profile_for"}, {"RELIGION", "religion"}, {"CASTE", "caste"},
                {"MOTHER_TONGUE", "mother_tongue"}, {"RASI", "rasi"}, {"STAR", "star"}, {"COUNTRY", "country"},
                {"CITIZENSHIP", "citizenship"}, {"EDUCATION", "education"}, {"OCCUPATION", "occupation"}, {"HEIGHTFEET", "heightfeet"},
                {"HEIGHTCMS", "heightcms"}, {"LISTWEIGHT", "weight"}, {"LISTAGE", "age"}}) {
            s.on(l[0], r -> lookup(l[1], null));
        }
        s.on("STATE", r -> lookup("state", row -> row.length > 2 && row[2].equals(r.get("country_id"))));
        s.on("HEIGHTFEET1", r -> lookup("heightfeet", row -> num(row[0]) > num(r.get("height"))));
        s.on("LISTAGE1", r -> lookup("age", row -> num(row[1]) > num(r.get("age"))));

        s.on("PERCENTAGE_CALC", r -> {
            Store.Member m = st.member(r.get("user_id"));
            if (m == null) return env("F", "User Not Found", null);
            return env("S", "PERCENTAGE_CALC Listed Successfully.", list(obj().p("Percentage", (10 + 10 * m.sections.size()) + "%")));
        });
        sections(s);

        s.on("PAYMENT_PLANS", r -> {
            List<Object> rows = new ArrayList<>();
            for (String[] p : st.list("plans")) rows.add(obj().p("Plan_id", p[0]).p("Plan", p[1]).p("Amount", p[2]).p("Month", p[3]).p("Duration", p[4]));
            return env("S", "Payment Plans Listed Successfully", Json.wrap("Payment_Plans", rows, null));
        });
        // A member with a plan gets "S" (the dialog's OK leaves the page); one without gets "N", whose OK
        // only dismisses, so they stay on the plans page and pick one.
        s.on("PREMIUM_PLAN_EXIST", r -> {
            Store.Member m = st.member(r.get("user_id"));
            if (m != null && m.paid()) return env("S", "You already have the " + m.plan + " plan (" + m.daysLeft() + " days left)", null);
            return env("N", "No active plan. Choose a plan to upgrade your membership.", null);
        });
        s.on("PREMIUM_PLANS", this::billingPage);
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9].*$", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private Object lookup(String list, java.util.function.Predicate<String[]> keep) {
        List<Object> rows = new ArrayList<>();
        for (String[] row : st.list(list)) if (keep == null || keep.test(row)) rows.add(obj().p("id", row[0]).p("Name", row[1]));
        return rows.isEmpty() ? env("F", "No Records Found", rows) : env("S", "Listed Successfully", rows);
    }

    /** The login record of LOGIN, GET_STARTED, REG_VERIFY, FACEBOOK_ID and the section saves. */
    Json.Obj record(Store.Member m) {
        Json.Obj o = obj().p("ProfileID", m.id).p("ID", m.id).p("MatrimonyID", m.matrimonyId).p("ProfileFor", st.text(m, "mat_profile_for"))
                .p("Image_url", m.imageUrl()).p("Protected_Img", m.photoProtected ? "1" : "0").p("CName", m.get("name"))
                .p("Gender", m.genderText()).p("DOB", m.get("dob")).p("Age", m.age()).p("Country", st.text(m, "country"));
        for (String f : Store.SECTION_FLAGS) o.p(f, m.sections.contains(f) ? "Y" : "N");
        return o.p("verify_status", m.verified() ? "1" : "0");
    }

    private Object login(StubServer.Req r) {
        String user = r.get("user_name"), pass = r.params.getOrDefault("password", "");
        if (user.isEmpty() || pass.isEmpty()) return env("F", "Please enter your email or mobile number and password", null);
        Store.Member m = st.byLogin(user);
        if (m == null || !m.get("password").equals(pass)) return env("F", "Invalid Username or Password", null);
        return env("S", LOGIN_OK, list(record(m)));
    }

    private Object register(StubServer.Req r) {
        String email = r.get("email_id"), mobile = r.get("mobile_no"), pass = r.params.getOrDefault("password", "");
        if (r.get("first_name").isEmpty() || email.isEmpty() || mobile.isEmpty() || pass.isEmpty()) return env("F", "Please fill all the required fields", null);
        Store.Member m = st.byLogin(email);
        Store.Member byMobile = st.byLogin(mobile);
        boolean retry = m != null && m == byMobile && m.get("password").equals(pass) && m.get("name").equals(r.get("first_name"));
        if (!retry) {
            if (m != null) return env("F", "Email Id Already Registered", null);
            if (byMobile != null) return env("F", "Mobile Number Already Registered", null);
            m = st.register(r.get("first_name"), r.get("gender"), r.get("dob"), email, mobile, pass);
            for (String k : new String[]{"mat_profile_for", "religion", "mother_tongue", "caste", "mob_code"}) m.set(k, r.get(k));
        }
        return env("S", "Register Successfully Completed.Please Verify Your Account", list(obj().p("ID", m.id).p("MatrimonyID", m.matrimonyId)));
    }

    private Object verify(StubServer.Req r) {
        Store.Member m = st.member(r.get("id"));
        if (m == null) return env("F", "User Not Found", null);
        if (r.get("verify").equalsIgnoreCase("mobile")) {
            m.mobileVerified = true;
            return env("S", "Mobile verification successfully completed!", list(record(m)));
        }
        st.emailVerifyRequests.add(m.id);
        return env("S", "Verification link sent to your email id " + m.get("email_id"), list(record(m)));
    }

    private Object facebook(StubServer.Req r) {
        String fb = r.get("facebook_id"), email = r.get("email").isEmpty() && fb.contains("@") ? fb : r.get("email");
        if (fb.isEmpty()) return env("F", "Facebook id missing", null);
        Store.Member m = null;
        for (Store.Member x : st.members.values()) {
            if (fb.equals(x.facebookId) || (!email.isEmpty() && x.get("email_id").equalsIgnoreCase(email))) m = x;
        }
        if (m == null) {
            String g = r.get("gender").toLowerCase();
            // Facebook gives gender as "male"/"female" and the birthday as MM/DD/YYYY; the store keeps "1"/"2" and d-M-yyyy.
            String dob = r.get("newDate").replaceAll("^0?(\\d{1,2})/0?(\\d{1,2})/(\\d{4})$", "$2-$1-$3");
            m = st.register(r.get("first_name"), g.equals("male") || g.equals("1") ? "1" : g.equals("female") || g.equals("2") ? "2" : "", dob, email, "", "");
        }
        m.facebookId = fb;
        m.emailVerified = true;
        Json.Obj rec = record(m);
        Json.Obj o = env("S", LOGIN_OK, list(rec));
        o.putAll(rec);
        return o;
    }

    // ---- sections

    private void sections(StubServer s) {
        s.on("PROFILE_PERSONAL_INFORMATION", r -> save(r, "personal_status", "Personal Information Updated Successfully",
                "mat_profile_for", "about_member", "name", "gender", "contact_no:mobile_no?", "marital_status", "childrens", "childrens_count",
                "mother_tongue", "religion", "caste", "star", "rasi", "manglik"));
        s.on("PROFILE_LOCATION", r -> save(r, "resident_status", "Location Details Updated Successfully",
                "country", "state", "city", "resident_status", "citizenship"));
        s.on("PROFESSIONAL_INFORMATION", r -> save(r, "education_status", "Professional Information Updated Successfully",
                "education", "occupation", "employeed_in", "annual_income", "currency"));
        s.on("FAMILY_DETAILS", r -> save(r, "family_status", "Family Details Updated Successfully",
                "family_type", "family_status", "father_occ", "mother_occ", "noof_bro", "noof_sis", "bro_married", "sis_married", "about_family"));
        s.on("OTHER_INFORMATION", r -> save(r, "other_status", "Other Information Updated Successfully",
                "body_type", "height", "height_cms", "weight", "eating", "smoking", "drinking", "eyecolor", "haircolor", "physical_status"));
        s.on("EXPECT_LIFEPARTNER", r -> save(r, "partner_status", "Partner Preference Updated Successfully",
                "ex_age_from", "ex_age_to", "ex_height_from", "ex_height_to", "ex_marital_status", "ex_physical_status", "ex_religion",
                "ex_eating", "ex_drinks", "ex_smoking", "ex_manglik", "ex_body_type", "ex_eyecolor", "ex_haircolor", "ex_caste", "ex_mother_tongue"));
        s.on("LIFE_PARTNER_PROFESSIONAL_PREFERENCE", r -> save(r, "partner_edu_status", "Partner Professional Preference Updated Successfully",
                "ex_education", "ex_occupation", "annual_income:ex_annual_income", "currency_pro:ex_currency"));
        s.on("LIFE_PARTNER_RESIDING_PREFERENCE", r -> save(r, "partner_resident", "Partner Residing Preference Updated Successfully",
                "ex_citizenship", "ex_country", "ex_state", "ex_city"));
        s.on("HOROSCOPE_INFORMATION", r -> save(r, "horo_status", "Horoscope Information Updated Successfully",
                "hours", "minutes", "ampm", "country_of_birth", "state_of_birth", "city_of_birth", "chart_style", "language"));

        s.on("LIST_PROFILE_PERSONAL_INFO", r -> load(r, (m, o) -> {
            named(o, m, "MatrimonyProfileFor", "MatrimonyProfileForId", "mat_profile_for");
            o.p("AboutProfileMember", m.get("about_member")).p("Name", m.get("name")).p("Email_id", m.get("email_id")).p("DOB", m.get("dob"))
                    .p("MobileNo", m.get("mobile_no")).p("Gender", m.genderText()).p("GenderId", m.get("gender"));
            named(o, m, "MaritalStatus", "MaritalStatusId", "marital_status");
            named(o, m, "MotherTongue", "MotherTongueId", "mother_tongue");
            named(o, m, "Religion", "ReligionId", "religion");
            named(o, m, "Caste", "CasteID", "caste");
            named(o, m, "Star", "StarId", "star");
            named(o, m, "Rasi", "RasiId", "rasi");
            named(o, m, "Dhosam", "DhosamId", "manglik");
            o.p("Childrens", st.text(m, "childrens")).p("Children_Count", m.get("childrens_count"));
        }));
        s.on("LIST_CURRENT_RESIDENT", r -> load(r, (m, o) -> {
            named(o, m, "Country", "Country_Id", "country");
            named(o, m, "State", "State_Id", "state");
            o.p("City", m.get("city"));
            named(o, m, "ResidentStatus", "ResidentStatus_Id", "resident_status");
            named(o, m, "Citizenship", "Citizenship_Id", "citizenship");
        }));
        s.on("LIST_USER_EDUCATION", r -> load(r, (m, o) -> {
            named(o, m, "Education", "Education_Id", "education");
            named(o, m, "occupation", "occupation_Id", "occupation");
            named(o, m, "Employeed_In", "Employeed_In_Id", "employeed_in");
            o.p("Currency", m.get("currency")).p("Annual_Income", m.get("annual_income"));
        }));
        s.on("LIST_USER_FAMILY", r -> load(r, (m, o) -> {
            named(o, m, "Family_type", "Family_type_Id", "family_type");
            named(o, m, "Family_status", "Family_status_Id", "family_status");
            o.p("Num_Of_Brothers", m.get("noof_bro")).p("Married_Brothers", m.get("bro_married")).p("Num_Of_Sisters", m.get("noof_sis"))
                    .p("Married_Sisters", m.get("sis_married")).p("FatherOccupation", m.get("father_occ")).p("MotherOccupation", m.get("mother_occ"))
                    .p("About_Family", m.get("about_family"));
        }));
        s.on("LIST_USER_OTHER", r -> load(r, (m, o) -> {
            for (String k : new String[]{"body_type", "eating", "smoking", "drinking", "eyecolor", "haircolor", "physical_status"}) named(o, m, k, k + "_Id", k);
            o.p("weight", m.get("weight"));
            named(o, m, "height_feet", "height_feet_Id", "height");
            named(o, m, "height_cms", "height_cms_Id", "height_cms");
        }));
        s.on("LIST_USER_PREFERENCES", r -> load(r, (m, o) -> {
            o.p("Expect_age_from", m.get("ex_age_from")).p("Expect_age_to", m.get("ex_age_to"));
            named(o, m, "Expect_height_from", "Expect_height_from_Id", "ex_height_from");
            named(o, m, "Expect_height_to", "Expect_height_to_Id", "ex_height_to");
            o.p("Expect_height_from_cms", st.name("heightcms", m.get("ex_height_from"))).p("Expect_height_from_cms_Id", m.get("ex_height_from"))
                    .p("Expect_height_to_cms", st.name("heightcms", m.get("ex_height_to"))).p("Expect_height_to_cms_Id", m.get("ex_height_to"));
            String[][] keys = {{"Expect_marital_status", "ex_marital_status"}, {"Expect_physical_status", "ex_physical_status"},
                    {"Expect_eatinghabits", "ex_eating"}, {"Expect_drinkinghabits", "ex_drinks"}, {"Expectsmokinghabits", "ex_smoking"},
                    {"Expect_religion", "ex_religion"}, {"Expect_caste", "ex_caste"}, {"Expect_mother_tongue", "ex_mother_tongue"},
                    {"Expect_dosham", "ex_manglik"}, {"Expect_bodytype", "ex_body_type"}, {"Expect_eyecolor", "ex_eyecolor"},
                    {"Expect_haircolor", "ex_haircolor"}};
            for (String[] k : keys) named(o, m, k[0], k[0] + "_Id", k[1]);
        }));
        s.on("LIST_USER_PROFESSIONAL", r -> load(r, (m, o) -> {
            named(o, m, "Expect_education", "Expect_education_Id", "ex_education");
            named(o, m, "Expect_occupation", "Expect_occupation_Id", "ex_occupation");
            o.p("Expect_Currency", m.get("ex_currency")).p("Expect_Annual_Income", m.get("ex_annual_income"));
        }));
        s.on("LIST_USER_RESIDING_EXPECT", r -> load(r, (m, o) -> {
            named(o, m, "Expect_citizenship", "Expect_citizenship_Id", "ex_citizenship");
            named(o, m, "Expect_country", "Expect_Country_Id", "ex_country");
            named(o, m, "Expect_State", "Expect_State_Id", "ex_state");
            o.p("Expect_city", m.get("ex_city"));
        }));
        s.on("LIST_USER_HOROSCOPE", r -> load(r, (m, o) -> {
            o.p("DateOfBirth", m.get("dob")).p("Birth_Hours", m.get("hours")).p("Birth_Minutes", m.get("minutes")).p("Birth_AmPm", m.get("ampm"));
            named(o, m, "CountryOfBirth", "CountryOfBirth_Id", "country_of_birth");
            named(o, m, "StateOfBirth", "StateOfBirth_Id", "state_of_birth");
            o.p("CityOfBirth", m.get("city_of_birth"));
            named(o, m, "ChartStyle", "ChartStyle_Id", "chart_style");
            named(o, m, "Language", "Language_Id", "language");
        }));
    }

    /** Stores the listed parameters ("param:stored" renames; a trailing "?" keeps the old value when none is sent) and sets the flag. */
    private Object save(StubServer.Req r, String flag, String description, String... keys) {
        Store.Member m = st.member(r.get("user_id"));
        if (m == null) return env("F", "User Not Found", null);
        for (String k : keys) {
            boolean keep = k.endsWith("?");
            String[] kv = k.replace("?", "").split(":");
            String v = r.get(kv[0]);
            if (!(keep && v.isEmpty())) m.set(kv.length > 1 ? kv[1] : kv[0], v);
        }
        m.sections.add(flag);
        return env("S", description, list(record(m)));
    }

    private Object load(StubServer.Req r, java.util.function.BiConsumer<Store.Member, Json.Obj> fill) {
        Store.Member m = st.member(r.get("user_id"));
        if (m == null) return env("F", "User Not Found", null);
        Json.Obj o = obj();
        fill.accept(m, o);
        return env("S", "Listed Successfully", list(o));
    }

    private void named(Json.Obj o, Store.Member m, String nameKey, String idKey, String field) {
        o.p(nameKey, st.text(m, field)).p(idKey, m.get(field));
    }

    // ---- billing stand-in

    private Object billingPage(StubServer.Req r) {
        // No payment is taken, unlike on a payment gateway. The page records an order and sends
        // its reference back through window.AndroidFunction, either after 1.5 seconds or when the
        // button is pressed.
        Store.Member m = st.member(r.get("user_id"));
        String[] plan = null;
        for (String[] p : st.list("plans")) if (p[0].equals(r.get("p_id"))) plan = p;
        String email = m == null ? "" : m.get("email_id");
        Store.Order o = st.newOrder(r.get("user_id"), r.get("p_id"), r.get("payment_type"));
        String js = "window.AndroidFunction.sendObjcLoginAction('', " + jsStr(o.ref) + ", '2', " + jsStr(email) + ");";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment</title></head><body>"
                + "<h3>" + html(r.get("payment_type")) + " payment</h3>"
                + "<p>Member: " + html(m == null ? "unknown" : m.get("name") + " (" + m.matrimonyId + ")") + "</p>"
                + "<p>Plan: " + html(plan == null ? "unknown" : plan[1] + " - S$ " + plan[2] + " for " + plan[3]) + "</p>"
                + "<p>Order " + o.ref + ": the payment gateway is not available; no payment was taken.</p>"
                + "<button id=\"back\" onclick=\"report()\">Back to the app</button>"
                + "<script>function report(){ if (window.AndroidFunction) " + js + " }\nwindow.onload = function(){ setTimeout(report, 1500); };</script>"
                + "</body></html>";
    }

    private static String jsStr(String s) {
        return "'" + s.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
