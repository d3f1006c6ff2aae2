/* Stand-in for MVPArms' IRepositoryManager (com.jess.arms, not served): hands out Retrofit services. */
package com.jess.arms.integration;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
