// Replacement of the app's web API for runs and tests: the in-memory store (members, photos, interests,
// messages, notifications, blocks, photo requests, orders) and the lookup lists read from the data files.
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    /** The nine section flags of the login record, in the order the completeness page lists them. */
    public static final String[] SECTION_FLAGS = {"personal_status", "resident_status", "education_status", "family_status",
            "horo_status", "other_status", "partner_status", "partner_edu_status", "partner_resident"};

    public static final class Photo {
        public final String id;
        public String url;
        public byte[] bytes;

        Photo(String id, String url, byte[] bytes) {
            this.id = id;
            this.url = url;
            this.bytes = bytes;
        }
    }

    public static final class Member {
        public final String id, matrimonyId;
        /** Stored values under the parameter names the app sends (partner ones prefixed "ex_"); ids for picked values. */
        public final Map<String, String> f = new HashMap<>();
        /** Section flags that are "Y" (names from SECTION_FLAGS). */
        public final Set<String> sections = new HashSet<>();
        public final List<Photo> photos = new ArrayList<>();
        public String profilePhotoId, facebookId, plan;
        public Photo horoscope;
        public boolean mobileVerified, emailVerified, photoProtected;
        public LocalDate paidUntil;

        Member(String id, String matrimonyId) {
            this.id = id;
            this.matrimonyId = matrimonyId;
        }

        public String get(String key) {
            String v = f.get(key);
            return v == null ? "" : v;
        }

        public Member set(String key, String value) {
            f.put(key, value == null ? "" : value);
            return this;
        }

        public Photo profilePhoto() {
            for (Photo p : photos) if (p.id.equals(profilePhotoId)) return p;
            return null;
        }

        public String imageUrl() {
            Photo p = profilePhoto();
            return p == null ? "" : p.url;
        }

        public boolean paid() {
            return paidUntil != null && daysLeft() > 0;
        }

        public int daysLeft() {
            return paidUntil == null ? 0 : (int) ChronoUnit.DAYS.between(LocalDate.now(), paidUntil);
        }

        public String genderText() {
            return "1".equals(get("gender")) ? "Male" : "2".equals(get("gender")) ? "Female" : "";
        }

        public String age() {
            String[] p = get("dob").split("-");
            try {
                LocalDate d = p[0].length() == 4 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]))
                        : LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[1]), Integer.parseInt(p[0]));
                return String.valueOf(Period.between(d, LocalDate.now()).getYears());
            } catch (RuntimeException e) {
                return "";
            }
        }

        public boolean verified() {
            return mobileVerified || emailVerified;
        }
    }

    public static final class Interest {
        public final String from, to, date = now();
        /** "0" pending, "1" accepted, "2" declined */
        public String status = "0";

        Interest(String from, String to) {
            this.from = from;
            this.to = to;
        }
    }

    public static final class Message {
        public final String id, from, to, text, date = now();
        public final long at = System.currentTimeMillis();
        /** "" unanswered, "Replied", "Declined" */
        public String status = "";

        Message(String id, String from, String to, String text) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.text = text;
        }
    }

    public static final class PhotoRequest {
        public final String from, to;
        /** "0" pending, "1" accepted, "2" declined */
        public String status = "0";

        PhotoRequest(String from, String to) {
            this.from = from;
            this.to = to;
        }
    }

    /** A notification shown to member "to" about what member "from" did (types as in LIST_NOTIFICATIONS). */
    public static final class Note {
        public final String id, to, from, type, messageId, time = now();
        /** "0" pending, "1" accepted or replied, "2" declined */
        public String status = "0";
        public boolean read;

        Note(String id, String to, String from, String type, String messageId) {
            this.id = id;
            this.to = to;
            this.from = from;
            this.type = type;
            this.messageId = messageId;
        }
    }

    public static final class Order {
        public final String ref, memberId, planId, gateway;
        public String status = "Cancelled";

        Order(String ref, String memberId, String planId, String gateway) {
            this.ref = ref;
            this.memberId = memberId;
            this.planId = planId;
            this.gateway = gateway;
        }
    }

    public final Map<String, Member> members = new LinkedHashMap<>();
    /** Deleted member id → reason given. */
    public final Map<String, String> deleted = new LinkedHashMap<>();
    public final List<Interest> interests = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<PhotoRequest> photoRequests = new ArrayList<>();
    public final List<Note> notes = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** "viewerId>memberId" pairs hidden from the viewer's matches. */
    public final Set<String> blocks = new HashSet<>();
    /** Emails that asked for a password reset, ids that asked for an email verification link. */
    public final List<String> resetRequests = new ArrayList<>(), emailVerifyRequests = new ArrayList<>();
    /** Uploaded bytes by upload number; served at baseUrl + "uploads/<n>.png". */
    public final Map<Integer, byte[]> uploads = new HashMap<>();
    /** "http://127.0.0.1:PORT/", set by the server. */
    public String baseUrl = "http://127.0.0.1/";
    private int nextMember = 1, nextPhoto = 1, nextUpload = 1, nextMessage = 1, nextNote = 1, nextOrder = 1;

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a"));
    }

    // ---- members

    /** Stores a new member as REGISTRATION does (not verified). gender "1"/"Male" or "2"/"Female"; dob d-M-yyyy. */
    public Member register(String name, String gender, String dob, String email, String mobile, String password) {
        String id = String.valueOf(nextMember++);
        Member m = new Member(id, "SM" + (1000 + Integer.parseInt(id)));
        String g = gender == null ? "" : gender.equalsIgnoreCase("Male") ? "1" : gender.equalsIgnoreCase("Female") ? "2" : gender;
        m.set("name", name).set("gender", g).set("dob", dob).set("email_id", email).set("mobile_no", mobile).set("password", password);
        members.put(id, m);
        return m;
    }

    public Member member(String id) {
        return id == null ? null : members.get(id.trim());
    }

    /** The member whose email (ignoring case) or mobile number (with or without its calling code) is given. */
    public Member byLogin(String login) {
        if (login == null || login.trim().isEmpty()) return null;
        String l = login.trim().replace("+", "");
        for (Member m : members.values()) {
            if (m.get("email_id").equalsIgnoreCase(l) || m.get("mobile_no").equals(l) || (m.get("mob_code") + m.get("mobile_no")).equals(l)) return m;
        }
        return null;
    }

    /** The only way to make a member paid (the billing page never does). */
    public void setPaid(String memberId, String planName, int daysLeft) {
        Member m = member(memberId);
        m.plan = planName;
        m.paidUntil = LocalDate.now().plusDays(daysLeft);
    }

    public void removeMember(String id, String reason) {
        if (members.remove(id) != null) deleted.put(id, reason == null ? "" : reason);
    }

    // ---- photos

    /** Stores the bytes and gives back their absolute URL on this server. */
    public String storeUpload(byte[] bytes) {
        int n = nextUpload++;
        uploads.put(n, bytes);
        return baseUrl + "uploads/" + n + ".png";
    }

    /** Adds a photo to the member's gallery (the same bytes twice make one photo); it becomes the profile photo when asked or when there is none yet. */
    public Photo addPhoto(String memberId, byte[] bytes, boolean asProfile) {
        Member m = member(memberId);
        Photo p = null;
        for (Photo x : m.photos) if (java.util.Arrays.equals(x.bytes, bytes)) p = x;
        if (p == null) {
            p = newPhoto(bytes);
            m.photos.add(p);
        }
        if (asProfile || m.profilePhoto() == null) setProfilePhoto(m, p);
        return p;
    }

    Photo newPhoto(byte[] bytes) {
        return new Photo(String.valueOf(nextPhoto++), storeUpload(bytes), bytes);
    }

    void setProfilePhoto(Member m, Photo p) {
        boolean hadNone = m.profilePhoto() == null;
        m.profilePhotoId = p.id;
        if (!hadNone) return;
        // The members who asked for a photo are told that one was added.
        for (PhotoRequest r : photoRequests) {
            if (r.to.equals(m.id) && r.status.equals("0")) {
                r.status = "1";
                setNoteStatus(m.id, r.from, "8", null, "1");
                note(r.from, m.id, "10", "");
            }
        }
    }

    /** The member owning the photo and the photo, or null. */
    public Object[] photo(String photoId) {
        for (Member m : members.values()) for (Photo p : m.photos) if (p.id.equals(photoId)) return new Object[]{m, p};
        return null;
    }

    // ---- relations

    public Interest interest(String from, String to) {
        for (Interest i : interests) if (i.from.equals(from) && i.to.equals(to)) return i;
        return null;
    }

    public PhotoRequest photoRequest(String from, String to) {
        for (PhotoRequest r : photoRequests) if (r.from.equals(from) && r.to.equals(to)) return r;
        return null;
    }

    public boolean blocked(String viewer, String member) {
        return blocks.contains(viewer + ">" + member);
    }

    /** "1" when the viewer may see the owner's photo (own photo, or the owner accepted the viewer's request), else "Not Specified". */
    public String photoRequestFlag(String viewer, Member owner) {
        PhotoRequest r = photoRequest(viewer, owner.id);
        return owner.id.equals(viewer) || (r != null && r.status.equals("1")) ? "1" : Json.NS;
    }

    public Note note(String to, String from, String type, String messageId) {
        Note n = new Note(String.valueOf(nextNote++), to, from, type, messageId);
        notes.add(n);
        return n;
    }

    /** Sets the status of the notifications of a type held by "to" about "from" (and a message, when given). */
    void setNoteStatus(String to, String from, String type, String messageId, String status) {
        for (Note n : notes) {
            if (n.to.equals(to) && n.from.equals(from) && n.type.equals(type) && (messageId == null || messageId.equals(n.messageId))) n.status = status;
        }
    }

    public String unreadCount(String memberId) {
        int c = 0;
        for (Note n : notes) if (n.to.equals(memberId) && !n.read && members.containsKey(n.from)) c++;
        return c == 0 ? Json.NS : String.valueOf(c);
    }

    // ---- what members do to each other (the same as the app's commands, notifications included)

    /** from sends interest to to (once). */
    public Interest expressInterest(String from, String to) {
        Interest i = interest(from, to);
        if (i == null) {
            interests.add(i = new Interest(from, to));
            note(to, from, "7", "");
        }
        return i;
    }

    /** from asks to see (or for) to's photo; a declined request is asked again. */
    public PhotoRequest requestPhoto(String from, String to) {
        PhotoRequest r = photoRequest(from, to);
        if (r != null && !r.status.equals("2")) return r;
        if (r == null) photoRequests.add(r = new PhotoRequest(from, to));
        r.status = "0";
        note(to, from, "8", "");
        return r;
    }

    /** Sends a message; it answers (marks "Replied") the unanswered messages of to to from. */
    public Message sendMessage(String from, String to, String text) {
        boolean reply = false;
        for (Message x : messages) {
            if (x.from.equals(to) && x.to.equals(from) && x.status.isEmpty()) {
                x.status = "Replied";
                reply = true;
                for (Note n : notes) if (n.to.equals(from) && x.id.equals(n.messageId)) n.status = "1";
            }
        }
        Message m = new Message(String.valueOf(nextMessage++), from, to, text);
        messages.add(m);
        note(to, from, reply ? "4" : "3", m.id);
        return m;
    }

    /** The receiver (to) accepts ("1") or declines ("2") an interest; the sender is told. */
    public void answerInterest(Interest i, String status) {
        if (i.status.equals(status)) return;
        i.status = status;
        setNoteStatus(i.to, i.from, "7", null, status);
        note(i.from, i.to, status.equals("1") ? "1" : "2", "");
    }

    /** The photo owner (to) accepts ("1") or declines ("2") a photo request; the requester is told. */
    public void answerPhotoRequest(PhotoRequest r, String status) {
        if (r.status.equals(status)) return;
        r.status = status;
        setNoteStatus(r.to, r.from, "8", null, status);
        note(r.from, r.to, status.equals("1") ? "6" : "9", "");
    }

    /** The receiver declines a message; the sender is told. */
    public void declineMessage(Message m) {
        if (m.status.equals("Declined")) return;
        m.status = "Declined";
        for (Note n : notes) if (n.to.equals(m.to) && m.id.equals(n.messageId)) n.status = "2";
        note(m.from, m.to, "5", m.id);
    }

    public void block(String viewer, String member) {
        blocks.add(viewer + ">" + member);
    }

    Order newOrder(String memberId, String planId, String gateway) {
        Order o = new Order("ORD" + (100000 + nextOrder++), memberId, planId, gateway);
        orders.add(o);
        return o;
    }

    // ---- lookup lists

    /** Lists the app keeps in its own code (ids 1..n); the server needs their names for display. */
    static final Map<String, String[]> FIXED = new HashMap<>();
    /** Lookup lists served from data files (file name = list name + ".txt"). */
    static final Set<String> FILES = new HashSet<>(List.of("profile_for", "religion", "caste", "mother_tongue", "rasi", "star", "country",
            "state", "citizenship", "education", "occupation", "heightfeet", "heightcms", "weight", "age", "plans", "chart_style", "language"));
    private static final Map<String, String> LIST_OF = new HashMap<>();

    static {
        String[][] fixed = {
                {"gender", "Male", "Female"},
                {"marital_status", "unmarried", "widow/widower", "Divorced", "Awaiting divorce"},
                {"manglik", "Chevvai", "manglik", "chevvai/manglik", "None"},
                {"childrens", "Yes", "No"},
                {"resident_status", "Citizen", "Permanent Resident", "Student Visa", "Temporary Visa", "Work Permit"},
                {"employeed_in", "Government", "Private", "Business", "Defence", "Self"},
                {"family_type", "Joint Family", "Nuclear Family", "Others"},
                {"family_status", "Middle Class", "Upper Middle Class", "Rich", "Affluent"},
                {"body_type", "Slim", "Athletic", "Average", "Heavy"},
                {"eating", "Vegetarian", "Non Vegetarian", "Eggeterian"},
                {"smoking", "No", "Occasionally", "Yes"},
                {"drinking", "No", "Occasionally", "Yes"},
                {"eyecolor", "Amber", "Blue", "Brown", "Gray", "Green", "Hazel", "Red and Violet"},
                {"haircolor", "Black hair", "Brown hair", "Blond hair", "Auburn hair", "Chestnut hair", "Red hair", "Gray and white hair"},
                {"physical_status", "Normal", "Physically Challenged"}};
        for (String[] l : fixed) FIXED.put(l[0], java.util.Arrays.copyOfRange(l, 1, l.length));
        for (String kv : ("mat_profile_for=profile_for height=heightfeet height_cms=heightcms ex_height_from=heightfeet ex_height_to=heightfeet "
                + "ex_drinks=drinking country_of_birth=country state_of_birth=state").split(" ")) {
            LIST_OF.put(kv.split("=")[0], kv.split("=")[1]);
        }
    }

    private final Map<String, List<String[]>> lists = new HashMap<>();

    /** Rows of a data-file list ("id|Name", "id|Name|countryId" for states, "Plan_id|Plan|Amount|Month|Duration" for plans). */
    public synchronized List<String[]> list(String name) {
        return lists.computeIfAbsent(name, n -> {
            List<String[]> rows = new ArrayList<>();
            for (String line : readData(n + ".txt").split("\n")) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) rows.add(line.trim().split("\\|"));
            }
            return rows;
        });
    }

    private static String readData(String file) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("serverdata/" + file)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Path p = Paths.get("stubs/server/data", file);
            return Files.exists(p) ? new String(Files.readAllBytes(p), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The list a stored field's ids come from, or null for free text. */
    static String listOf(String key) {
        String l = LIST_OF.get(key);
        if (l != null) return l;
        String k = key.startsWith("ex_") ? key.substring(3) : key;
        return FIXED.containsKey(k) || FILES.contains(k) ? k : null;
    }

    /** Name of one id (or names of a comma list of ids) in a list; "" when none. */
    public String name(String list, String ids) {
        if (ids == null || ids.trim().isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (String id : ids.split(",")) {
            String n = "";
            String[] fixed = FIXED.get(list);
            if (fixed != null) {
                try {
                    n = fixed[Integer.parseInt(id.trim()) - 1];
                } catch (RuntimeException e) {
                    n = "";
                }
            } else {
                for (String[] r : list(list)) if (r[0].equals(id.trim())) n = r[1];
            }
            if (!n.isEmpty()) sb.append(sb.length() > 0 ? ", " : "").append(n);
        }
        return sb.toString();
    }

    /** The display text of a member's stored field: the looked-up name for picked ids, else the text itself. */
    public String text(Member m, String key) {
        String list = listOf(key);
        return list == null ? m.get(key) : name(list, m.get(key));
    }
}
