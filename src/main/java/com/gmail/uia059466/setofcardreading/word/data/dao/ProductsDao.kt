/*
 * Room data access for a tree of ProductGroup and Product rows linked by parentUuid. Rows with a
 * null childUuid are shared, and rows with a childUuid belong to one child. Private selectors
 * choose between a parent's rows and the root rows, and selectItemsByParentId merges groups and
 * products into one IProduct list sorted by order. getProductFlow builds the same list reactively
 * by combining two Room flows, and import replaces the whole content of both tables in one
 * transaction.
 */
package com.gmail.uia059466.setofcardreading.word.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.gmail.uia059466.setofcardreading.word.data.entity.IProduct
import com.gmail.uia059466.setofcardreading.word.data.entity.Product
import com.gmail.uia059466.setofcardreading.word.data.entity.ProductGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Dao
abstract class ProductsDao {

    /**
     * IS compares like = but also matches when both sides are NULL. These protected queries back
     * the child-scoped selectors and return the rows under one parent that belong to one child.
     */
    @Query("SELECT * FROM ProductGroup WHERE parentUuid is :parentId AND childUuid IS :childId ORDER BY `order`")
    protected abstract fun __selectGroups(parentId: String, childId: String): List<ProductGroup>?

    @Query("SELECT * FROM Product WHERE parentUuid is :parentId AND childUuid = :childId ORDER BY `order`")
    protected abstract fun __selectProducts(parentId: String, childId: String): List<Product>?

    @Query("SELECT * FROM ProductGroup WHERE parentUuid IS NULL AND childUuid = :childId ORDER BY `order`")
    protected abstract fun __selectGroups(childId: String): List<ProductGroup>

    @Query("SELECT * FROM Product WHERE parentUuid IS NULL AND childUuid = :childId ORDER BY `order`")
    protected abstract fun __selectProducts(childId: String): List<Product>

    /**
     * Return groups of the parent with childId OR groups without a parent with childId
     */
    private fun selectGroups(parentId: String?, childId: String): List<ProductGroup> {
        // With a parent, that parent's rows for this child are read, and the root query for the
        // same child runs only when that query returns null. A null parentId goes straight to the
        // child's root rows.
        return if (parentId != null) {
            __selectGroups(parentId, childId) ?: __selectGroups(childId)
        } else {
            __selectGroups( childId)
        }
    }

    /**
     * Return products of the parent with childId OR products without a parent with childId
     */
    private fun selectProducts(parentId: String?, childId: String): List<Product> {
        return if (parentId != null) {
            __selectProducts(parentId, childId) ?: __selectProducts(childId)
        } else {
            __selectProducts(childId)
        }
    }

    /**
     * Return groups of the parent OR root groups when there is no parent
     */
    private fun selectGroups(parentId: String?): List<ProductGroup> {
        // Same choice as the child-scoped selectors, but only over shared rows, because every
        // query behind it requires childUuid to be NULL.
        return if (parentId != null) {
            _selectGroups(parentId) ?: _selectGroups()
        } else {
            _selectGroups()
        }
    }

    /**
     * Return products of the parent OR root products when there is no parent
     */
    private fun selectProducts(parentId: String?): List<Product> {
        return if (parentId != null) {
            _selectProducts(parentId) ?: _selectProducts()
        } else {
            _selectProducts()
        }
    }


    /**
     * Because IS matches NULL, passing a null parentId here selects the root groups, the same rows
     * as the no-argument overload.
     */
    @Query("SELECT * FROM ProductGroup WHERE parentUuid is :parentId AND childUuid IS NULL ORDER BY `order`")
    protected abstract fun _selectGroups(parentId: String?): List<ProductGroup>?

    @Query("SELECT * FROM ProductGroup where parentUuid IS NULL AND childUuid IS NULL ORDER BY `order`")
    protected abstract fun _selectGroups(): List<ProductGroup>

    @Query("SELECT * FROM Product WHERE parentUuid is :parentId AND childUuid IS NULL ORDER BY `order`")
    abstract fun _selectProducts(parentId: String?): List<Product>?

    @Query("SELECT * FROM Product WHERE parentUuid IS NULL AND childUuid IS NULL ORDER BY `order`")
    protected abstract fun _selectProducts(): List<Product>

    @Query("SELECT * FROM ProductGroup WHERE uuid = :productUuid")
    abstract fun getGroupById(productUuid: String): ProductGroup?

    @Query("SELECT name FROM Product WHERE uuid = :productUuid")
    abstract fun getProductName(productUuid: String): String?

    @Query("SELECT * FROM Product WHERE uuid = :uuid")
    abstract fun getProductById(uuid: String): Product?

    @Query("DELETE FROM ProductGroup WHERE uuid = :uuid")
    abstract fun deleteGroupByUuid(uuid: String)

    @Query("DELETE FROM Product WHERE uuid = :uuid")
    abstract fun deleteProductByUuid(uuid: String)

    @Query("DELETE FROM Product")
    abstract fun deleteProducts()

    @Query("DELETE FROM ProductGroup")
    abstract fun deleteGroups()

    /**
     * Writes only the order column of one row, and a null order stores NULL.
     */
    @Query("UPDATE Product SET `order` = :order WHERE uuid = :uuid")
    abstract fun setOrderProduct(uuid: String, order: Int?)

    @Query("UPDATE ProductGroup SET `order` = :order WHERE uuid = :uuid")
    abstract fun setOrderGroup(uuid: String, order: Int?)

    @Query("SELECT * FROM Product WHERE uuid in (:uuids)")
    abstract fun select(uuids: List<String>): List<Product>?

    @Transaction
    open fun import(groups: List<ProductGroup>, products: List<Product>) {
        // Running in one transaction means a failure in any of the deletes or inserts rolls back
        // all four steps, so the tables never keep a half-imported state. The old rows of both
        // tables are removed before the new ones are written.
        deleteProducts()
        deleteGroups()
        insertGroups(groups)
        insertProducts(products)
    }

    /**
     * REPLACE: when a row with the same primary key already exists, it is removed and the new row
     * is written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProduct(product: Product)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProducts(products: List<Product>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertGroup(products: ProductGroup)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertGroups(products: List<ProductGroup>)

    /**
     * Flow versions of the selectors, each emitting a new list whenever Room sees a change to the
     * queried table.
     */
    @Query("SELECT * FROM ProductGroup WHERE parentUuid is :parentId AND childUuid is :childId ORDER BY `order`")
    abstract fun ___selectGroups(parentId: String, childId: String): Flow<List<ProductGroup>>

    /** get products owned by the selected parent for the child */
    @Query("SELECT * FROM Product WHERE parentUuid is :parentId AND childUuid = :childId ORDER BY `order`")
    abstract fun ___selectProducts(parentId: String, childId: String): Flow<List<Product>>

    @Query("SELECT * FROM ProductGroup WHERE parentUuid is :parentId AND childUuid is null ORDER BY `order`")
    abstract fun ___selectGroups(parentId: String?): Flow<List<ProductGroup>>

    @Query("SELECT * FROM Product WHERE parentUuid is :parentId AND childUuid is null ORDER BY `order`")
    abstract fun ___selectProducts(parentId: String?): Flow<List<Product>>

    /**
     * Merges the groups and products under one parent and sorts them by order. For example, groups
     * with order 1 and 3 and a product with order 2 give group 1, product 2, group 3. sortedBy is
     * stable, so on equal order a group stays before a product.
     */
    fun selectItemsByParentId(parentId: String?): List<IProduct> {
        val groups: List<ProductGroup> = selectGroups(parentId)
        val products: List<Product> = selectProducts(parentId)
        return (groups + products).sortedBy { it.order }
    }

    /**
     * combine emits only after both flows have produced a first list, then recomputes the merged,
     * sorted list whenever either flow emits.
     */
    fun getProductFlow(parentId: String): Flow<List<IProduct>> {
        return combine(___selectGroups(parentId), ___selectProducts(parentId)) { groups, products ->
            (groups + products).sortedBy { it.order }
        }
    }

    /**
     * Child-scoped counterpart: the same merge, over rows whose childUuid equals childId.
     */
    fun selectItemsByParentId( parentId: String?, childId: String): List<IProduct> {
        val groups: List<ProductGroup> = selectGroups(parentId,childId)
        val products: List<Product> = selectProducts(parentId,childId)
        return (groups + products).sortedBy { it.order }
    }
    fun getProductFlow(parentId: String,childId: String): Flow<List<IProduct>> {
        return combine(___selectGroups(parentId,childId), ___selectProducts(parentId,childId)) { groups, products ->
            (groups + products).sortedBy { it.order }
        }
    }

}
