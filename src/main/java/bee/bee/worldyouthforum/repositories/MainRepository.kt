/*
 * Declares no calls of its own and only extends BaseDataSource.
 */
package bee.bee.worldyouthforum.repositories

import bee.bee.worldyouthforum.network.BaseDataSource

class MainRepository : BaseDataSource()
