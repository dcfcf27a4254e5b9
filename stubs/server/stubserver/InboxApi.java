// Replacement of the app's web API for runs and tests: interests (sent, received, accept, decline, accepted list),
// messages (send, sent list, received list, decline), photo requests (ask, accept, decline) and the notifications they make.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Json.env;
import static stubserver.Json.obj;

/**
 * Answers the inbox actions: the constructor registers one handler per action name on the
 * StubServer, and each handler looks members up in the shared Store, reads or changes its
 * interest, message, photo-request and note lists, and returns a Json.env envelope marked "S" or
 * "F". Lists are walked from the last entry back, so the newest come first, and rows whose other
 * member is missing are skipped. The sent and received interest lists and the accepted list, which
 * has one row per member, are cut by offset and limit, with 20 used when limit is not positive;
 * the message and notification lists are not cut. Listing notifications marks each listed note
 * read. A message that repeats the last text to the same member within 10 seconds is not stored
 * again but still reports success.
 */
final class InboxApi {
    private final Store st;

    InboxApi(StubServer s) {
        st = s.store;
        s.on("SEND_INTEREST", r -> interests(r, true));
        s.on("RECEIVE_INTEREST", r -> interests(r, false));
        s.on("ACCEPT_INTEREST", r -> answerInterest(r, "1"));
        s.on("DECLINE_INTEREST", r -> answerInterest(r, "2"));
        s.on("ACCEPTED_MEMBER_LIST", r -> {
            Store.Member me = st.member(r.get("user_id"));
            List<Object> rows = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (int i = st.interests.size() - 1; me != null && i >= 0; i--) {
                Store.Interest x = st.interests.get(i);
                boolean sent = x.from.equals(me.id);
                Store.Member m = st.member(sent ? x.to : x.from);
                if (!x.status.equals("1") || (!sent && !x.to.equals(me.id)) || m == null || seen.contains(m.id)) continue;
                seen.add(m.id);
                rows.add(who(me, m).p("Accepted", sent ? display(m) + " accepted your interest" : "You accepted the interest of " + display(m)));
            }
            return page(r, rows, "AcceptedMembers", "Accepted Members Listed Successfully");
        });

        s.on("MESSAGE", this::message);
        s.on("LIST_MESSAGES", r -> messages(st.member(r.get("from_user_id")), true, "Send_Message"));
        s.on("RECEIVE_MESSAGES", r -> messages(st.member(r.get("user_id")), false, "Receive_Message"));
        s.on("DECLINE_MESSAGE", r -> {
            Store.Member me = st.member(r.get("user_id"));
            Store.Message msg = null;
            for (Store.Message x : st.messages) if (me != null && x.to.equals(me.id) && x.id.equals(r.get("message_id"))) msg = x;
            if (msg == null) return env("F", "Message Not Found", null);
            st.declineMessage(msg);
            return env("S", "Message Declined", null);
        });

        s.on("PHOTO_REQUEST", r -> {
            Store.Member me = st.member(r.get("user_id")), m = st.member(r.get("interest_id"));
            if (me == null || m == null || me == m) return env("F", me == m && me != null ? "You cannot request your own photo" : "User Not Found", null);
            Store.PhotoRequest pr = st.photoRequest(me.id, m.id);
            if (pr != null && pr.status.equals("0")) return env("S", "Photo Request Already Sent", null);
            if (pr != null && pr.status.equals("1")) return env("S", "Photo Request Already Accepted", null);
            st.requestPhoto(me.id, m.id);
            return env("S", "Photo Request Sent Successfully", null);
        });
        s.on("ACCEPT_PHOTO_REQUEST", r -> answerPhoto(r, "1"));
        s.on("DECLINE_PHOTO_REQUEST", r -> answerPhoto(r, "2"));

        s.on("LIST_NOTIFICATIONS", r -> {
            Store.Member me = st.member(r.get("user_id"));
            List<Object> rows = new ArrayList<>();
            for (int i = st.notes.size() - 1; me != null && i >= 0; i--) {
                Store.Note n = st.notes.get(i);
                Store.Member m = st.member(n.from);
                if (!n.to.equals(me.id) || m == null) continue;
                n.read = true;
                String text = "";
                for (Store.Message x : st.messages) if (x.id.equals(n.messageId)) text = x.text;
                boolean noPhoto = me.profilePhoto() == null;
                Store.PhotoRequest mine = st.photoRequest(me.id, m.id);
                rows.add(who(me, m).p("Type_Id", n.type).p("Contents", contents(n.type, display(m), noPhoto)).p("Time", n.time)
                        .p("Status", n.status).p("Message_Id", n.messageId).p("Message", text)
                        .p("Add_Photo", n.type.equals("8") && noPhoto ? "1" : "0").p("Send_Photo_Request", mine == null ? "0" : "1"));
            }
            return rows.isEmpty() ? env("F", "No Records Found", Json.wrap("Notifications", rows, null))
                    : env("S", "Notifications Listed Successfully", Json.wrap("Notifications", rows, rows.size()));
        });
    }

    private static String contents(String type, String name, boolean noPhoto) {
        switch (type) {
            case "1": return name + " accepted your interest.";
            case "2": return name + " declined your interest.";
            case "3": return name + " sent you a message.";
            case "4": return name + " replied to your message.";
            case "5": return name + " declined your message.";
            case "6": return name + " accepted your photo request.";
            case "7": return name + " is interested in your profile.";
            case "8": return noPhoto ? name + " asked you to add a photo." : name + " asked to see your photo.";
            case "9": return name + " declined your photo request.";
            default: return name + " added a photo.";
        }
    }

    private static String display(Store.Member m) {
        return m.get("name").isEmpty() ? m.matrimonyId : m.get("name");
    }

    /** The other member as the viewer sees them in the inbox lists. */
    private Json.Obj who(Store.Member viewer, Store.Member m) {
        return obj().p("Name", m.get("name")).p("Gender", m.genderText()).p("Image_url", m.imageUrl()).p("Matrimony_Id", m.matrimonyId)
                .p("Member_Id", m.id).p("Age", m.age()).p("Occupation", st.text(m, "occupation")).p("State", st.text(m, "state"))
                .p("Country", st.text(m, "country")).p("Photo_Request", st.photoRequestFlag(viewer.id, m)).p("Protected_Img", m.photoProtected ? "1" : "0");
    }

    private Object page(StubServer.Req r, List<Object> rows, String name, String ok) {
        int offset = Math.max(0, AccountApi.num(r.get("offset"))), limit = AccountApi.num(r.get("limit"));
        if (limit <= 0) limit = 20;
        List<Object> out = new ArrayList<>(rows.subList(Math.min(offset, rows.size()), Math.min(rows.size(), offset + limit)));
        return out.isEmpty() ? env("F", "No Records Found", Json.wrap(name, out, rows.size())) : env("S", ok, Json.wrap(name, out, rows.size()));
    }

    private Object interests(StubServer.Req r, boolean sent) {
        Store.Member me = st.member(r.get("user_id"));
        List<Object> rows = new ArrayList<>();
        for (int i = st.interests.size() - 1; me != null && i >= 0; i--) {
            Store.Interest x = st.interests.get(i);
            Store.Member m = st.member(sent ? x.to : x.from);
            if (!(sent ? x.from : x.to).equals(me.id) || m == null) continue;
            String msg = x.status.equals("1") ? (sent ? display(m) + " accepted your interest" : "You accepted this interest")
                    : x.status.equals("2") ? (sent ? display(m) + " declined your interest" : "You declined this interest")
                    : sent ? "Interest sent, awaiting reply" : display(m) + " is interested in your profile";
            rows.add(who(me, m).p("Accepted_Msg", msg).p("Accepted_Status", x.status).p("Date", x.date));
        }
        return page(r, rows, sent ? "Send_Interest" : "Receive_Interest", sent ? "Sent Interests Listed Successfully" : "Received Interests Listed Successfully");
    }

    private Object answerInterest(StubServer.Req r, String status) {
        Store.Member me = st.member(r.get("user_id"));
        Store.Interest x = me == null ? null : st.interest(r.get("interest_id"), me.id);
        if (x == null) return env("F", "Interest Not Found", null);
        st.answerInterest(x, status);
        return env("S", status.equals("1") ? "Interest Accepted" : "Interest Declined", null);
    }

    private Object answerPhoto(StubServer.Req r, String status) {
        Store.Member me = st.member(r.get("user_id"));
        Store.PhotoRequest pr = me == null ? null : st.photoRequest(r.get("interest_id"), me.id);
        if (pr == null) return env("F", "Photo Request Not Found", null);
        st.answerPhotoRequest(pr, status);
        return env("S", status.equals("1") ? "Photo Request Accepted" : "Photo Request Declined", null);
    }

    private Object message(StubServer.Req r) {
        Store.Member me = st.member(r.get("user_id")), m = st.member(r.get("send_id"));
        String text = r.params.getOrDefault("message", "").trim();
        if (me == null || m == null || me == m) return env("F", "User Not Found", null);
        if (text.isEmpty()) return env("F", "Please enter a message", null);
        Store.Message last = null;
        for (Store.Message x : st.messages) if (x.from.equals(me.id) && x.to.equals(m.id)) last = x;
        if (last != null && last.text.equals(text) && System.currentTimeMillis() - last.at < 10000) return env("S", "Message Sent Successfully", null);
        st.sendMessage(me.id, m.id, text);
        return env("S", "Message Sent Successfully", null);
    }

    private Object messages(Store.Member me, boolean sent, String name) {
        List<Object> rows = new ArrayList<>();
        for (int i = st.messages.size() - 1; me != null && i >= 0; i--) {
            Store.Message x = st.messages.get(i);
            Store.Member m = st.member(sent ? x.to : x.from);
            if (!(sent ? x.from : x.to).equals(me.id) || m == null) continue;
            rows.add(who(me, m).p("User_ID", me.id).p("Read_ID", m.id).p("Matrimony_ID", m.matrimonyId).p("Read_Status", x.status)
                    .p("Message", x.text).p("Message_ID", x.id).p("Message_Date", x.date));
        }
        return rows.isEmpty() ? env("F", "No Records Found", Json.wrap(name, rows, null))
                : env("S", "Messages Listed Successfully", Json.wrap(name, rows, rows.size()));
    }
}
