/*
 * Turns a template JSON into a tree of LayoutNode objects. The constructor detects one of two
 * layouts: a "body"/"meta" form, marked as body format with a version defaulting to "3.0", or a
 * "main_template"/"template_info" form that reads "sdk_version". getRootNode rebuilds the tree on
 * every call through buildRoot and the recursive buildNode. buildNode copies each object's keys
 * into props, expands "Template" children from the sub-templates by resolved id, and lets a
 * CustomComponent append an event target as an extra child. buildSubTemplates builds each
 * sub-template as a separate tree.
 */
package animation;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.template.TemplateUtils;
import app.ui.util.JsonUtils;

public class TemplateParser {

    /**
     * Keyed by sub-template id; read both to expand "Template" children and by buildSubTemplates.
     */
    private JSONObject subTemplates;
    private JSONObject body;
    /**
     * Maps target ids to the JSON of a node that a CustomComponent can append as an extra child.
     */
    private JSONObject events;
    private String version;
    /**
     * True only when the template has a "body" key. It makes buildRoot add a virtual root and
     * makes buildNode rename "Video" to "VideoV3".
     */
    private boolean bodyFormat;
    /**
     * Used to resolve child ids and to supply "xSize". In body format, buildRoot reads it without
     * a null check, so it must be non-null there.
     */
    private JSONObject dataParams;
    private String adType;

    public TemplateParser(JSONObject template, JSONObject dataParams) {
        this(template, dataParams, null);
    }

    /**
     * A null template returns before any field is set, dropping even the given dataParams and
     * events. getRootNode then returns null, since body stays null.
     */
    public TemplateParser(JSONObject template, JSONObject dataParams, JSONObject events) {
        if (template == null) {
            return;
        }
        boolean hasBody = template.has("body");
        if (hasBody) {
            body = template.optJSONObject("body");
        } else {
            body = template.optJSONObject("main_template");
        }
        subTemplates = template.optJSONObject("sub_templates");
        boolean hasMeta = template.has("meta");
        JSONObject templateInfo = null;
        if (hasMeta) {
            templateInfo = template.optJSONObject("meta");
        } else {
            templateInfo = template.optJSONObject("template_info");
        }
        // Version cases: "body" with a meta object lacking "version" gives "3.0", and "body" with
        // no meta object at all also gives "3.0". "main_template" without "template_info" leaves
        // version null.
        if (templateInfo != null) {
            if (hasBody) {
                this.bodyFormat = true;
                this.version = templateInfo.optString("version");
                if (TextUtils.isEmpty(version)) {
                    this.version = "3.0";
                }
            } else {
                this.version = templateInfo.optString("sdk_version");
            }
            if (templateInfo.has("adType")) {
               this.adType =  templateInfo.optString("adType");
            }
        } else {
            if (hasBody) {
                this.version = "3.0";
                this.bodyFormat = true;
            }
        }
        this.dataParams = dataParams;
        this.events = events;
    }

    /**
     * Returns null for a null object. props is a shallow copy of every key except "children", so
     * nested JSON values stay shared with the template.
     */
    private LayoutNode buildNode(JSONObject object, LayoutNode aParentNode) {
        if (object == null) {
            return null;
        }
        String componentName;
        if (object.has("type")) {
            componentName = object.optString("type");
        } else {
            componentName = object.optString("name");
        }
        String id = object.optString("id");
        JSONObject props = new JSONObject();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (TextUtils.equals(key, "children")) {
                continue;
            }
            try {
                Object value = object.opt(key);
                props.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        LayoutNode node = new LayoutNode();
        node.id = id;
        // The rename applies only in body format; "Video" in the other format keeps its name.
        if (this.bodyFormat && TextUtils.equals("Video", componentName)) {
            node.type = componentName + "V3";
        } else {
            node.type = componentName;
        }
        node.parent = aParentNode;
        node.props = props;
        node.sdkVersion = version;
        node.adType = this.adType;
        if (props.has("i18n")) {
            node.i18n = props.optJSONObject("i18n");
        }

        // A CustomComponent with a target gets a copy of its "children" with the target appended;
        // the template JSON itself is left unchanged, so every build sees the same children.
        JSONArray childJsArray = null;
        if (TextUtils.equals(componentName, "CustomComponent")) {
            childJsArray = applyTargetProps(object, node.props);
        }
        if (childJsArray == null) {
            childJsArray = object.optJSONArray("children");
        }
        if (childJsArray != null && childJsArray.length() > 0) {
            int absCount = 0;
            for (int i = 0; i < childJsArray.length(); i++) {
                JSONObject child = childJsArray.optJSONObject(i);
                String parentName;
                if (object.has("type")) {
                    parentName = object.optString("type");
                } else {
                    parentName = object.optString("name");
                }

                // The resolved id is used only to look up a sub-template under a "Template"
                // parent.
                String childId = TemplateUtils.resolve(child.optString("id"), this.dataParams);
                LayoutNode childNode;
                // Under a "Template" parent, each child entry only names a sub-template, and the
                // built sub-template takes its place. A missing "sub_templates" or an unknown id
                // gives a null child, which is dropped.
                if (TextUtils.equals(parentName, "Template")) {
                    if (subTemplates == null) {
                        childNode = null;
                    } else {
                        JSONObject subTemplate = subTemplates.optJSONObject(childId);
                        childNode = buildNode(subTemplate, node);
                    }
                } else {
                    childNode = buildNode(child, node);
                }

                if (childNode != null) {
                    // virtual records a height of exactly "match_parent", and videoV3 a width of
                    // exactly "match_parent".
                    childNode.setVirtual(isFullHeight(childNode));
                    childNode.setVideoV3(isFullWidth(childNode));
                }

                // Absolutely positioned children go to the end; others keep their relative order
                if (isAbsolute(childNode)) {
                    absCount++;
                    node.addChildLast(childNode);
                } else if (childNode != null){
                    // Absolute children always sit at the end, so i - absCount equals the number
                    // of relative children placed so far, and the insert lands just before the
                    // absolute block. For [A, B(absolute), C]: A goes to 0, B is appended, and C
                    // goes to 2 - 1 = 1, giving [A, C, B].
                    node.addChildAt(i - absCount, childNode);
                } else {
                    // A dropped child takes no place either.
                    absCount++;
                }
            }
        }
        return node;
    }

    /**
     * Looks up the events entry for targetId as a JSON string and overlays targetProps on it.
     * Returns a copy of childJson's "children" with the result appended, leaving the input
     * template JSON unchanged, or null without targetProps.
     */
    private JSONArray applyTargetProps(JSONObject childJson, JSONObject props) {
        // Without events or props nothing is appended, and buildNode falls back to the unchanged
        // children.
        if (events == null) {
            return null;
        }
        if (props == null) {
            return null;
        }
        String targetId = props.optString("targetId");

        try {
            // optString turns a stored value into its JSON text, and parsing that text gives a
            // fresh object. So overlaying targetProps never changes the events map.
            String target = events.optString(targetId);
            if (TextUtils.isEmpty(target)) {
                return null;
            }
            JSONObject targetJson = new JSONObject(target);
            JSONObject targetProps = props.optJSONObject("targetProps");
            // Without targetProps the target is not appended, and null is returned.
            if (targetProps != null) {
                Iterator<String> keys = targetProps.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = targetProps.opt(key);
                    // An "events" array is appended to the target's existing events array; if the
                    // target has events but the value is not an array, the key is skipped. Every
                    // other key, and "events" when the target has none, overwrites the target's
                    // value.
                    if (TextUtils.equals(key, "events") && targetJson.has("events")) {
                        if (value instanceof JSONArray) {
                            JsonUtils.appendJsonArray(targetJson.optJSONArray("events"), (JSONArray) value);
                        }
                    } else {
                        targetJson.put(key, value);
                    }
                }

                JSONArray given = childJson.optJSONArray("children");
                JSONArray children = new JSONArray();
                for (int i = 0; given != null && i < given.length(); i++) {
                    children.put(given.opt(i));
                }
                children.put(targetJson);
                return children;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Nodes built by buildNode always have props, so this is false only for a null node or one
     * whose props were never set.
     */
    public static boolean isValid(LayoutNode node) {
        if (node == null) {
            return false;
        }
        JSONObject props = node.props;
        if (props == null) {
            return false;
        }
        return true;
    }

    /**
     * Outside body format, the body node itself is the root. In body format, a virtual "View" root
     * with id "virtualNode" wraps it, laid out as a non-clickable row with flex_start alignment,
     * full width and wrapped height.
     */
    private LayoutNode buildRoot() {
        if (!isBodyFormat()) {
            return buildNode(body, null);
        }
        JSONObject props = new JSONObject();
        try {
            props.put("flexDirection", "row");
            props.put("justifyContent", "flex_start");
            props.put("alignItems", "flex_start");
            props.put("clickable", false);
            props.put("width", "match_parent");
            props.put("height", "wrap_content");
            // xSize is JSON text, and only a positive width or height replaces the default. For
            // example, {"width":300} gives width 300 and leaves height at "wrap_content". A
            // malformed xSize lands in the empty catch, keeping the props already set.
            String xSize = dataParams.optString("xSize");
            if (!TextUtils.isEmpty(xSize)) {
                JSONObject json = new JSONObject(xSize);
                if (json.optInt("width") > 0) {
                    props.put("width", json.optInt("width"));
                }

                if (json.optInt("height") > 0) {
                    props.put("height", json.optInt("height"));
                }
            }
        } catch (JSONException e) {
        }

        LayoutNode root = new LayoutNode();
        root.type = "View";
        root.id = "virtualNode";
        root.props = props;
        root.parent = null;
        root.sdkVersion = version;
        root.adType = adType;
        LayoutNode rootChild = buildNode(body, root);
        root.addChild(rootChild);
        return root;
    }

    /**
     * Returns null when the template has no "sub_templates". Each object entry becomes a separate
     * tree with a null parent, in the JSON object's key order; non-object entries are skipped.
     */
    public List<LayoutNode> buildSubTemplates() {
        if (subTemplates == null) {
            return null;
        }
        List<LayoutNode> list = new ArrayList<>();
        Iterator<String> keys = subTemplates.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject subTemplate = subTemplates.optJSONObject(key);
            LayoutNode node = buildNode(subTemplate, null);
            if (node == null) {
                continue;
            }
            list.add(node);
        }
        return list;
    }

    /**
     * Each call builds a fresh tree; nothing is cached between calls.
     */
    public LayoutNode getRootNode() {
        return buildRoot();
    }

    public boolean isFullWidth(LayoutNode node) {
        if (node == null) {
            return false;
        }
        JSONObject props = node.getProps();
        if (props == null) {
            return false;
        }
        String width = props.optString("width");
        return TextUtils.equals(width, "match_parent");
    }

    public boolean isBodyFormat() {
        return bodyFormat;
    }

    public String getVersion() {
        return version;
    }

    public boolean isFullHeight(LayoutNode node) {
        if (node == null) {
            return false;
        }
        JSONObject props = node.getProps();
        if (props == null) {
            return false;
        }
        String height = props.optString("height");
        return TextUtils.equals(height, "match_parent");
    }

    /**
     * Only a "position" of exactly "absolute" counts; buildNode uses this to move the node to the
     * end of its parent's children.
     */
    public boolean isAbsolute(LayoutNode node) {
        if (node == null) {
            return false;
        }
        JSONObject props = node.getProps();
        if (props == null) {
            return false;
        }
        String position = props.optString("position");
        return TextUtils.equals(position, "absolute");
    }

    /**
     * One node of the built tree. children stays null until the first add, so getChildren can
     * return null; otherwise it returns the live list, not a copy.
     */
    public static class LayoutNode {
        private String id;
        private String type;
        private boolean virtual;
        private boolean videoV3;
        private JSONObject i18n;
        private LayoutNode parent;
        private LinkedList<LayoutNode> children;
        private JSONObject props;
        private String sdkVersion;
        private String adType;

        public String getId() {
            return id;
        }

        public void setType(String nodeName) {
            this.type = nodeName;
        }

        /**
         * LinkedList.add(index, ...) throws IndexOutOfBoundsException when index exceeds the
         * current size. buildNode's index is at most the number of children already added, so it
         * stays in range.
         */
        public void addChildAt(int index, LayoutNode child) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.add(index, child);
        }

        public void addChild(LayoutNode node) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.add(node);
        }


        public void setVideoV3(boolean videoV3) {
            this.videoV3 = videoV3;
        }

        public JSONObject getProps() {
            return props;
        }

        @Override
        public String toString() {
            return "UGNode{" +
                    "id='" + id + '\'' +
                    ", name='" + type + '\'' +
                    '}';
        }

        public String getSdkVersion() {
            return sdkVersion;
        }

        public void addChildLast(LayoutNode node) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.addLast(node);
        }

        public void setVirtual(boolean virtual) {
            this.virtual = virtual;
        }

        public JSONObject getI18n() {
            return i18n;
        }

        public String getType() {
            return type;
        }

        public List<LayoutNode> getChildren() {
            return children;
        }
    }
}
