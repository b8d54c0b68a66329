/*
 * Checks how TreeData turns a flat list of nodes linked by parent id into nested maps, and how it
 * collects descendant and ancestor ids. Each expected node map holds only "id", "name" and, when
 * there are any, "children". Leaves have no children key, and the "skip" entry mapped to an empty
 * property adds no key. The optional arguments cover a depth limit, a chosen start node, whether
 * that node itself is included, and custom id and parent-id properties.
 */
package com.github.brilavel.tool.datastructure;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TreeDataTest {

    public static class Node {
        private final Integer id;
        private final Integer parentId;
        private final String name;

        Node(Integer id, Integer parentId, String name) {
            this.id = id;
            this.parentId = parentId;
            this.name = name;
        }

        public Integer getId() {
            return id;
        }

        public Integer getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return "c" + id;
        }

        public String getParentCode() {
            return parentId == null ? null : "c" + parentId;
        }
    }

    // 1 ← 2 ← 4 ← 5, 1 ← 3
    private final List<Node> li = Arrays.asList(new Node(1, null, "根"), new Node(2, 1, "A"), new Node(3, 1, "B"), new Node(4, 2, "C"), new Node(5, 4, "D"));

    /**
     * The output key "name" reads the name property; "skip" maps to an empty property name.
     */
    private final Map<String, String> attrMap = new HashMap<String, String>() {{
        put("name", "name");
        put("skip", "");
    }};

    /**
     * The "children" key is added only when children are given, matching leaves that carry no such
     * key.
     */
    private static Map<String, Object> node(Object id, String name, Map<?, ?>... children) {
        Map<String, Object> node = new HashMap<>();
        node.put("id", id);
        node.put("name", name);
        if (children.length > 0) {
            node.put("children", Arrays.asList(children));
        }
        return node;
    }

    @Test
    void tree() throws Exception {
        assertEquals(Arrays.asList(node(1, "根", node(2, "A", node(4, "C", node(5, "D"))), node(3, "B"))), TreeData.tree(li, attrMap));
        // A depth of 2 keeps the root and its direct children, so C and D are cut off.
        assertEquals(Arrays.asList(node(1, "根", node(2, "A"), node(3, "B"))), TreeData.tree(li, attrMap, 2L));
        assertEquals(Arrays.asList(node(4, "C", node(5, "D"))), TreeData.tree(li, 4, attrMap));
        // false leaves out node 4 itself and returns only its children.
        assertEquals(Arrays.asList(node(5, "D")), TreeData.tree(li, 4, false, attrMap));
        // With code and parentCode as the link properties, the "id" key holds the code, for
        // example "c4".
        assertEquals(Arrays.asList(node("c4", "C", node("c5", "D"))), TreeData.tree(li, "c4", true, "code", "parentCode", attrMap));
    }

    @Test
    void getChildIdList() throws Exception {
        // Descendants come deepest first, ending with the start node: 5, 4, then 2.
        assertEquals(Arrays.asList(5, 4, 2), TreeData.getChildIdList(li, 2));
        // false drops node 1 itself; the branch through 2 is listed deepest first, then 3.
        assertEquals(Arrays.asList(5, 4, 2, 3), TreeData.getChildIdList(li, 1, false));
    }

    @Test
    void getParentIdList() throws Exception {
        // Ancestors run from the root down to the node itself.
        assertEquals(Arrays.asList(1, 2, 4, 5), TreeData.getParentIdList(li, 5));
        assertEquals(Arrays.asList(1, 2, 4), TreeData.getParentIdList(li, 5, false));
        // A depth of 2 keeps only the node and its parent.
        assertEquals(Arrays.asList(4, 5), TreeData.getParentIdList(li, 5, 2L));
    }
}
