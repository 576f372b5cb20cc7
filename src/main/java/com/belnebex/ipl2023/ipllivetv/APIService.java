/*
 * Declares the Retrofit GET request to views/fixtures, passing the wanted counts of completed,
 * in-progress and upcoming fixtures as query parameters.
 */
package com.belnebex.ipl2023.ipllivetv;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIService {
    @GET("views/fixtures")
    Call<MatchesModel> getCategories(@Query("CompletedFixturesCount") int completedFixturesCount, @Query("InProgressFixturesCount") int inProgressFixturesCount, @Query("UpcomingFixturesCount") int upcomingFixturesCount);
}
