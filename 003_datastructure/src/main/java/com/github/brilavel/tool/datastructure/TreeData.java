/*
 * Turns a flat list of beans linked by an id and a parent-id property into nested maps, or into
 * flat lists of a node's descendant or ancestor ids. Properties are read through public getters
 * found by reflection, so each item must expose getX methods for the configured names. The public
 * overloads fill in defaults ("id", "parentId", no depth limit) and call one of three private
 * recursive workers. Those workers rescan the whole list at every level and compare ids with
 * Objects.equals. A null deep means no limit; each recursion passes deep minus one and returns
 * nothing once it reaches zero.
 */
package com.github.brilavel.tool.datastructure;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TreeData {
    /**
     * Builds one level of nodes and recurses for their children. A null preNodeId marks the first
     * level, where rootId is compared with the item's id when rootIdIsNodeId is true and with its
     * parent id otherwise. Deeper levels keep the items whose parent id equals preNodeId. Example
     * with deep 2: the roots and their direct children are built, and the children's own recursion
     * gets deep 0 and returns an empty list.
     */
    public static <T> List<Object> tree(List<T> li, Object preNodeId, Object rootId, Boolean rootIdIsNodeId, String idColumn, String parentIdColumn, Map<String, String> attrMap, Long deep) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        List<Object> nodeList = new ArrayList<>();
        // A deep of 0 or less yields an empty list, which makes the caller drop the children key.
        if (deep == null || deep > 0) {
            for (T currentItem : li) {
                final Object nodeId = getPropertyValue(currentItem, idColumn);
                Object nodePId = getPropertyValue(currentItem, parentIdColumn);
                boolean isFirstSearch = preNodeId == null;
                // rootIdIsNodeId is unboxed here on the first level, so it must be non-null
                // whenever the list has items. Objects.equals is type-sensitive, so an Integer 1
                // rootId never matches a Long 1 id.
                if (isFirstSearch ? Objects.equals(rootId, rootIdIsNodeId ? nodeId : nodePId) : Objects.equals(nodePId, preNodeId)) {
                    // An anonymous HashMap subclass is filled in its instance initializer; nodeId
                    // and currentItem are captured, which is why they are effectively final.
                    Map<String, Object> nodeMap = new HashMap<String, Object>() {
                        {
                            // "id" is put before the extra attributes, so an attrMap key named
                            // "id" overwrites it, while "children" is put last and replaces any
                            // attribute of that name.
                            put("id", nodeId);
                            //额外属性
                            for (Map.Entry<String, String> entry : attrMap.entrySet()) {
                                // Blank property names are skipped because getPropertyValue calls
                                // substring(0, 1), which throws on an empty string.
                                if (entry.getValue() == null || "".equals(entry.getValue())) {
                                    continue;
                                }
                                // The attrMap key is the output key and its value is the bean
                                // property to read; attrMap must be non-null once any node
                                // matches.
                                put(entry.getKey(), getPropertyValue(currentItem, entry.getValue()));
                            }
                            //子节点
                            put("children", tree(li, nodeId, rootId, rootIdIsNodeId, idColumn, parentIdColumn, attrMap, deep == null ? null : deep - 1));
                        }
                    };
                    // Leaves carry no "children" key at all rather than an empty list; the cast
                    // holds because tree always returns an ArrayList.
                    if (nodeMap.get("children") == null || ((ArrayList) nodeMap.get("children")).size() == 0) {
                        nodeMap.remove("children");
                    }
                    nodeList.add(nodeMap);
                }
            }
        }
        return nodeList;
    }

    /**
     * 构造成树形结构
     *
     * @param li           数据
     * @param rootId       根节点值[null 则为默认]
     * @param rootIdIsNodeId 传入的根节点id 代表的是节点id或者是节点pid
     * @param idColumn     节点id名称
     * @param parentIdColumn 节点PId名称
     * @param attrMap      需要额外保存的属性名
     */
    public static <T> List<Object> tree(List<T> li, Object rootId, Boolean rootIdIsNodeId, String idColumn, String parentIdColumn, Map<String, String> attrMap) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Starts at the first level with no depth limit.
        return tree(li,null,rootId,rootIdIsNodeId,idColumn,parentIdColumn,attrMap,null);
    }

    /**
     * 默认 idColumn parentIdColumn
     */
    public static <T> List<Object> tree(List<T> li, Object rootId, Boolean rootIdIsNodeId, Map<String, String> attrMap) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return tree(li, rootId, rootIdIsNodeId, "id", "parentId", attrMap);
    }
    /**
     * 默认 rootIdIsNodeId=true idColumn parentIdColumn
     */
    public static <T> List<Object> tree(List<T> li, Object rootId, Map<String, String> attrMap) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // With rootIdIsNodeId true the result holds the items whose own id equals rootId, each
        // with its subtree.
        return tree(li, rootId, true, "id", "parentId", attrMap);
    }
    /**
     * 默认 rootId=null rootIdIsNodeId=false
     */
    public static <T> List<Object> tree(List<T> li, Map<String, String> attrMap) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // A null rootId compared against parent ids makes every item whose parentId is null a
        // root.
        return tree(li, null, false, "id", "parentId", attrMap);
    }

    /**
     * 构造成树形结构
     *
     * @param deep 构造深度 默认全构造
     */
    public static <T> List<Object> tree(List<T> li, Object rootId, Boolean rootIdIsNodeId, Map<String, String> attrMap, String idColumn, String parentIdColumn, Long deep) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Same as the six-argument form plus a depth limit; in this signature attrMap comes before
        // the column names.
        return tree(li, null, rootId, rootIdIsNodeId, idColumn, parentIdColumn, attrMap, deep);
    }

    /**
     * 默认 idColumn parentIdColumn
     *
     * @param deep 构造深度 默认全构造
     */
    public static <T> List<Object> tree(List<T> li, Object rootId, Boolean rootIdIsNodeId, Map<String, String> attrMap, Long deep) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return tree(li, rootId, rootIdIsNodeId, attrMap, "id", "parentId", deep);
    }
    /**
     * 默认 rootIdIsNodeId=true idColumn parentIdColumn
     *
     * @param deep 构造深度 默认全构造
     */
    public static <T> List<Object> tree(List<T> li, Object rootId, Map<String, String> attrMap, Long deep) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return tree(li, rootId, true, attrMap, "id", "parentId", deep);
    }
    /**
     * 默认 rootId=null rootIdIsNodeId=false
     *
     * @param deep 构造深度 默认全构造
     */
    public static <T> List<Object> tree(List<T> li, Map<String, String> attrMap, Long deep) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // With deep 1 only the items whose parentId is null are returned, without children.
        return tree(li, null, false, attrMap, "id", "parentId", deep);
    }

    /**
     * Collects ids in post-order: a node's descendants are added before its own id. For items 1
     * (parent 0), 2 (parent 1) and 3 (parent 2), rootId 1 with rootIdIsNodeId true gives [3, 2,
     * 1], rootId 0 with false gives the same, and deep 1 gives [1]. The first-level match is part
     * of the result.
     */
    private static <T> List<Object> getChildIdList(List<T> li, Object preNodeId, Object rootId, Boolean rootIdIsNodeId, String idColumn, String parentIdColumn, Long deep) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        List<Object> idList = new ArrayList<>();
        if (deep == null || deep > 0) {
            for (T currentItem : li) {
                Object nodeId = currentItem.getClass().getMethod("get" + idColumn.substring(0, 1).toUpperCase() + idColumn.substring(1)).invoke(currentItem);
                Object nodePId = currentItem.getClass().getMethod("get" + parentIdColumn.substring(0, 1).toUpperCase() + parentIdColumn.substring(1)).invoke(currentItem);
                final boolean isFirstSearch = preNodeId == null;
                if (isFirstSearch ? Objects.equals(rootId, rootIdIsNodeId ? nodeId : nodePId) : Objects.equals(nodePId, preNodeId)) {
                    // Recursing before adding nodeId is what puts deeper ids ahead of their
                    // ancestors.
                    idList.addAll(getChildIdList(li, nodeId, rootId, rootIdIsNodeId, idColumn, parentIdColumn, deep == null ? null : deep - 1));
                    idList.add(nodeId);
                }
            }
        }
        return idList;
    }

    /**
     * 获取下级节点id集合
     *
     * @param li           数据
     * @param rootId       根节点值[null 则为默认]
     * @param rootIdIsNodeId 传入的根节点id 代表的是节点id或者是节点pid
     * @param idColumn     节点id名称
     * @param parentIdColumn 节点PId名称
     */
    public static <T> List<Object> getChildIdList(List<T> li, Object rootId, Boolean rootIdIsNodeId, String idColumn, String parentIdColumn, Long deep) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // Public entry with an explicit depth limit; the first level is marked by a null
        // preNodeId.
        return getChildIdList(li,null,rootId,rootIdIsNodeId,idColumn,parentIdColumn,deep);
    }

    /**
     * 默认 idColumn parentIdColumn
     *
     * @param deep 构造深度 默认全构造
     */
    public static <T> List<Object> getChildIdList(List<T> li, Object rootId, Boolean rootIdIsNodeId, Long deep) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return getChildIdList(li, rootId, rootIdIsNodeId, "id", "parentId", deep);
    }
    /**
     * 默认 rootIdIsNodeId=true idColumn parentIdColumn
     *
     * @param deep 构造深度 默认全构造
     */
    public static <T> List<Object> getChildIdList(List<T> li, Object rootId, Long deep) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return getChildIdList(li, rootId, true, "id", "parentId", deep);
    }
    /**
     * 获取下级节点id集合
     *
     * @param li           数据
     * @param rootId       根节点值[null 则为默认]
     * @param rootIdIsNodeId 传入的根节点id 代表的是节点id或者是节点pid
     * @param idColumn     节点id名称
     * @param parentIdColumn 节点PId名称
     */
    public static <T> List<Object> getChildIdList(List<T> li, Object rootId, Boolean rootIdIsNodeId, String idColumn, String parentIdColumn) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // No depth limit.
        return getChildIdList(li, null, rootId, rootIdIsNodeId, idColumn, parentIdColumn, null);
    }

    /**
     * 默认 idColumn parentIdColumn
     */
    public static <T> List<Object> getChildIdList(List<T> li, Object rootId, Boolean rootIdIsNodeId) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return getChildIdList(li, rootId, rootIdIsNodeId, "id", "parentId", null);
    }
    /**
     * 默认 rootIdIsNodeId=true idColumn parentIdColumn
     *
     * @param rootId     根节点值[null 则为默认]
     */
    public static <T> List<Object> getChildIdList(List<T> li, Object rootId) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // With rootIdIsNodeId true, rootId itself is the last id in the result.
        return getChildIdList(li, rootId, true, "id", "parentId", null);
    }

    /**
     * Derives the getter name by upper-casing the first character, so "parentId" becomes
     * getParentId. getMethod only finds public methods, and primitive results come back boxed.
     */
    private static Object getPropertyValue(Object currentItem, String propertyName) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return currentItem.getClass().getMethod("get" + propertyName.substring(0, 1).toUpperCase() + propertyName.substring(1)).invoke(currentItem);
    }
    /**
     * Walks upward. The first level matches the item whose id equals rootId. Each recursion is
     * called with rootId null and the matched item's parent id, so it finds the item whose id is
     * that parent. Ancestors are added before the current id, giving top-down order. For items 1
     * (parent 0), 2 (parent 1) and 3 (parent 2), rootId 3 gives [1, 2, 3], [1, 2] when containSelf
     * is false, and [2, 3] with deep 2.
     */
    private static <T> List<Object> getParentIdList(List<T> li, Object preNodeParentId, Object rootId, Boolean containSelf, String idColumn, String parentIdColumn, Long deep) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        List<Object> idList = new ArrayList<>();
        if (deep == null || deep > 0) {
            for (T currentItem : li) {
                Object nodeId = currentItem.getClass().getMethod("get" + idColumn.substring(0, 1).toUpperCase() + idColumn.substring(1)).invoke(currentItem);
                Object nodePId = currentItem.getClass().getMethod("get" + parentIdColumn.substring(0, 1).toUpperCase() + parentIdColumn.substring(1)).invoke(currentItem);
                // A null rootId goes straight to the ancestor branch, so the first level then
                // matches items whose id is null.
                final boolean isFirstSearch = rootId != null;
                if (isFirstSearch ? Objects.equals(rootId, nodeId) : Objects.equals(nodeId, preNodeParentId)) {
                    idList.addAll(getParentIdList(li, nodePId, null, containSelf, idColumn, parentIdColumn, deep == null ? null : deep - 1));
                    // containSelf is unboxed only when an item matches rootId, so it must be
                    // non-null in that case.
                    if (isFirstSearch) {
                        if (containSelf) {
                            idList.add(nodeId);
                        }
                    } else {
                        // Every ancestor found is added regardless of containSelf.
                        idList.add(nodeId);
                    }
                }
            }
        }
        return idList;
    }

    /**
     * 获取上级节点id集合
     *
     * @param li           数据
     * @param rootId       根节点值[null 则为默认]
     * @param containSelf  是否包含自身ID 第一次递归有效
     * @param idColumn     节点id名称
     * @param parentIdColumn 节点PId名称
     */
    public static <T> List<Object> getParentIdList(List<T> li, Object rootId, Boolean containSelf, String idColumn, String parentIdColumn) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // No depth limit.
        return getParentIdList(li,null,rootId,containSelf,idColumn,parentIdColumn,null);
    }
    /**
     * 默认 idColumn parentIdColumn
     */
    public static <T> List<Object> getParentIdList(List<T> li, Object rootId, Boolean containSelf) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return getParentIdList(li, rootId, containSelf, "id", "parentId", null);
    }
    /**
     * 默认 containSelf=true idColumn parentIdColumn
     */
    public static <T> List<Object> getParentIdList(List<T> li, Object rootId) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // containSelf defaults to true, so rootId ends the list.
        return getParentIdList(li, rootId, true, "id", "parentId", null);
    }

    /**
     * 获取上级节点id集合
     *
     * @param li           数据
     * @param rootId       根节点值[null 则为默认]
     * @param containSelf  是否包含自身ID 第一次递归有效
     * @param idColumn     节点id名称
     * @param parentIdColumn 节点PId名称
     */
    public static <T> List<Object> getParentIdList(List<T> li, Object rootId, Boolean containSelf, String idColumn, String parentIdColumn,Long deep) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return getParentIdList(li,null,rootId,containSelf,idColumn,parentIdColumn,deep);
    }
    /**
     * 获取上级节点id集合
     *
     * @param deep 构造深度 默认全构造
     */
    public static <T> List<Object> getParentIdList(List<T> li, Object rootId, Boolean containSelf,Long deep) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // Uses the default "id" and "parentId" getters with the given depth.
        return getParentIdList(li, rootId, containSelf, "id", "parentId", deep);
    }
    /**
     * 获取上级节点id集合
     *
     * @param deep 构造深度 默认全构造
     */
    public static <T> List<Object> getParentIdList(List<T> li, Object rootId,Long deep) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    // containSelf is true here, so with deep 1 the result is just [rootId] when that id exists.
    return getParentIdList(li, rootId, true, "id", "parentId", deep);
    }

}
