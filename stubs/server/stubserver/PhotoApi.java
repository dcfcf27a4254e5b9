// Replacement of the app's web API for runs and tests: profile photo, gallery, photo change and delete, photo
// protection and the horoscope image; uploaded bytes are kept in the store and served back under /uploads/.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Json.env;
import static stubserver.Json.list;
import static stubserver.Json.obj;

final class PhotoApi {
    private final Store st;

    PhotoApi(StubServer s) {
        st = s.store;
        s.on("WATERMARKUPLOAD", r -> upload(r, r.get("user_id").replaceAll("_Profile$", ""), true));
        s.on("GALLERY_UPLOAD", r -> upload(r, r.get("user_id"), false));
        s.on("GALLERY", r -> {
            Store.Member m = st.member(r.get("user_id"));
            List<Object> rows = photos(m, m);
            return rows.isEmpty() ? env("F", "No Images Found", Json.wrap("Profile_Images", rows, 0))
                    : env("S", "Images Listed Successfully", Json.wrap("Profile_Images", rows, rows.size()));
        });
        // Own mode (no interested_id): the app drops element 0, so the list starts with the add-photo slot (Id "0").
        s.on("display_image", r -> {
            boolean own = r.get("interested_id").isEmpty();
            Store.Member m = st.member(own ? r.get("user_id") : r.get("interested_id"));
            if (m == null) return env("N", "User Not Found", Json.wrap("Profile_Images", new ArrayList<>(), 0));
            List<Object> rows = photos(m, st.member(r.get("user_id")));
            if (own) rows.add(0, obj().p("Id", "0").p("Image_url", "").p("user_Id", m.id).p("Protected_Img", m.photoProtected ? "1" : "0")
                    .p("Total_Records", String.valueOf(rows.size())));
            return env("S", "Images Listed Successfully", Json.wrap("Profile_Images", rows, rows.size() - (own ? 1 : 0)));
        });
        s.on("UPLOAD_CHANGEIMAGE", r -> {
            Object[] found = st.photo(r.get("image_id"));
            if (found == null) return env("F", "Image Not Found", null);
            if (r.file() == null) return env("F", "Please choose an image", null);
            Store.Photo p = (Store.Photo) found[1];
            if (!java.util.Arrays.equals(p.bytes, r.file())) {
                p.bytes = r.file();
                p.url = st.storeUpload(p.bytes);
            }
            return env("S", "Image Updated Successfully", list(obj().p("Id", p.id).p("Image_url", p.url)));
        });
        s.on("DELETE_IMAGE", r -> {
            Object[] found = st.photo(r.get("id"));
            if (found == null) return env("F", "Image Not Found", null);
            Store.Member m = (Store.Member) found[0];
            m.photos.remove(found[1]);
            if (m.profilePhoto() == null) m.profilePhotoId = m.photos.isEmpty() ? null : m.photos.get(0).id;
            return env("S", "Image Deleted Successfully", null);
        });
        s.on("PHOTO_PROTECT", r -> {
            Store.Member m = st.member(r.get("user_id"));
            if (m == null) return env("F", "User Not Found", null);
            m.photoProtected = r.get("protect").equals("1");
            return env("S", "Photo protection updated", list(obj().p("Protected_Img", m.photoProtected ? "1" : "0")));
        });
        s.on("HOROSCOPE_UPLOAD", r -> {
            Store.Member m = st.member(r.get("user_id"));
            if (m == null) return env("F", "User Not Found", null);
            if (r.file() == null) return env("F", "Please choose an image", null);
            if (m.horoscope == null || !java.util.Arrays.equals(m.horoscope.bytes, r.file())) m.horoscope = st.newPhoto(r.file());
            return env("S", "Horoscope Uploaded Successfully", list(obj().p("Id", m.horoscope.id).p("Image_url", m.horoscope.url)));
        });
        s.on("DISPLAY_HOROSCOPE_IMAGE", r -> {
            Store.Member m = st.member(r.get("interest_id").isEmpty() ? r.get("user_id") : r.get("interest_id"));
            if (m == null || m.horoscope == null) {
                return env("F", m == null ? "User Not Found" : "Horoscope Not Uploaded", Json.wrap("Horoscope_Images", new ArrayList<>(), null));
            }
            return env("S", "Horoscope Listed Successfully",
                    Json.wrap("Horoscope_Images", list(obj().p("Id", m.horoscope.id).p("Image_url", m.horoscope.url)), null));
        });
    }

    private Object upload(StubServer.Req r, String memberId, boolean asProfile) {
        if (st.member(memberId) == null) return env("F", "User Not Found", null);
        if (r.file() == null) return env("F", "Please choose an image", null);
        Store.Photo p = st.addPhoto(memberId, r.file(), asProfile);
        return env("S", "Image Uploaded Successfully", list(obj().p("Id", p.id).p("Image_url", p.url)));
    }

    /** The owner's photos (profile photo first) as the viewer sees them: none of a protected owner's until the owner accepts the viewer's request. */
    private List<Object> photos(Store.Member owner, Store.Member viewer) {
        List<Object> rows = new ArrayList<>();
        if (owner == null) return rows;
        String flag = viewer == null ? Json.NS : st.photoRequestFlag(viewer.id, owner);
        if (owner.photoProtected && !flag.equals("1")) return rows;
        for (Store.Photo p : owner.photos) {
            Json.Obj o = obj().p("Id", p.id).p("Image_url", p.url).p("user_Id", owner.id).p("Protected_Img", owner.photoProtected ? "1" : "0")
                    .p("Photo_Request", flag);
            if (p.id.equals(owner.profilePhotoId)) rows.add(0, o);
            else rows.add(o);
        }
        return rows;
    }
}
