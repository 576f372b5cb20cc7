/*
 * Binds a list of match records into item_matches rows: header, team names and logos, per-team
 * score text and result text. Tapping a row opens ServerActivity through AdmobAds.
 * onCreateViewHolder inflates a row and MyViewHolder caches its views, then onBindViewHolder reads
 * one MatchesModel.Datas per position. Each innings is matched to the home or away team by batting
 * team id, and a team's later innings is joined to its earlier one with " & ". Binding happens
 * only when type is 1, and any exception during a bind is printed and the row is left as far as it
 * got.
 */
package com.belnebex.ipl2023.ipllivetv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MyViewHolder> {
    public final Context acontext;
    /**
     * Backing list held by reference; getItemCount and onBindViewHolder index straight into it, so
     * it must be non-null, and any change to it needs a matching RecyclerView notify call before
     * rows update.
     */
    public ArrayList<MatchesModel.Datas> matchesModelArrayList;
    public String amatchdata;
    /**
     * Row mode; onBindViewHolder fills views only when this is 1. For any other value rows are
     * still inflated but keep their layout defaults or whatever a recycled holder last showed.
     */
    public int type;
    /**
     * Score strings live on the adapter rather than inside one bind, so a value written for one
     * innings is still there for the next index of the same loop; the three-innings branch relies
     * on scoreThree still holding innings 1.
     */
    String scoreOne, scoreTwo, scoreThree;
    Activity mActivity;

    public MatchAdapter(Activity activity, Context context, ArrayList<MatchesModel.Datas> data, String matchdata, int type) {
        mActivity = activity;
        this.acontext = context;
        matchesModelArrayList = data;
        amatchdata = matchdata;
        this.type = type;

    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return matchesModelArrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            if (type == 1) {
                MatchesModel.Datas datas = matchesModelArrayList.get(position);

                holder.match_vanue_type.setText(datas.getGameType());
                // Series line is the competition name, one space, then this match's own name.
                holder.series_name.setText(datas.getCompetition().getName() + " " + datas.getName());
                holder.match_vanue.setText(datas.getVenue().getName());
                holder.country1_name.setText(datas.getHomeTeam().getShortName());
                holder.country2_name.setText(datas.getAwayTeam().getShortName());
                // Logos are fetched asynchronously with Glide into the two flag views; the text
                // below is set without waiting for them.
                Glide.with(acontext).load(datas.getHomeTeam().getLogoUrl()).into(holder.country1_flag);
                Glide.with(acontext).load(datas.getAwayTeam().getLogoUrl()).into(holder.country2_flag);

                Log.e("=====111", "onBindViewHolder: " + position);
                // Both score views are cleared first because holders are recycled. With zero
                // innings, more than four, or an innings whose batting team id matches neither
                // side, nothing below writes that view, and the previous row's score would
                // otherwise stay visible.
                holder.country1_score1.setText("");
                holder.country2_score1.setText("");

                // Each score is runs, a dash, then wickets fallen, so 145 runs for 6 wickets shows
                // as "145-6". The innings count picks one of four branches, and within a branch a
                // later setText on the same team's view replaces the earlier one.
                if (datas.getInnings().size() == 1) {
                    for (int j = 0; j < datas.getInnings().size(); j++) {
                        if (datas.getInnings().get(j).getBattingTeamId() == datas.getHomeTeam().getId()) {
                            scoreOne = datas.getInnings().get(j).getRunsScored() + "-" + datas.getInnings().get(j).getNumberOfWicketsFallen();
                            holder.country1_score1.setText(scoreOne);
                        } else if (datas.getInnings().get(j).getBattingTeamId() == datas.getAwayTeam().getId()) {
                            scoreOne = datas.getInnings().get(j).getRunsScored() + "-" + datas.getInnings().get(j).getNumberOfWicketsFallen();
                            holder.country2_score1.setText(scoreOne);
                        }
                    }
                } else if (datas.getInnings().size() == 2) {
                    // With two innings each team normally gets one. If both innings share a
                    // batting team id, that team's view ends with the second innings and the other
                    // view stays blank.
                    for (int j = 0; j < datas.getInnings().size(); j++) {
                        if (j == 0) {
                            if (datas.getInnings().get(0).getBattingTeamId() == datas.getHomeTeam().getId()) {
                                scoreTwo = datas.getInnings().get(0).getRunsScored() + "-" + datas.getInnings().get(0).getNumberOfWicketsFallen();
                                holder.country1_score1.setText(scoreTwo);
                            } else if (datas.getInnings().get(0).getBattingTeamId() == datas.getAwayTeam().getId()) {
                                scoreTwo = datas.getInnings().get(0).getRunsScored() + "-" + datas.getInnings().get(0).getNumberOfWicketsFallen();
                                holder.country2_score1.setText(scoreTwo);
                            }
                        } else if (j == 1) {
                            if (datas.getInnings().get(1).getBattingTeamId() == datas.getHomeTeam().getId()) {
                                scoreTwo = datas.getInnings().get(1).getRunsScored() + "-" + datas.getInnings().get(1).getNumberOfWicketsFallen();
                                holder.country1_score1.setText(scoreTwo);
                            } else if (datas.getInnings().get(1).getBattingTeamId() == datas.getAwayTeam().getId()) {
                                scoreTwo = datas.getInnings().get(j).getRunsScored() + "-" + datas.getInnings().get(1).getNumberOfWicketsFallen();
                                holder.country2_score1.setText(scoreTwo);
                            }
                        }
                    }

                } else if (datas.getInnings().size() == 3) {
                    // The third innings is shown after the same team's earlier one: "first & third", or "second & third" after a follow-on
                    String score1 = null;
                    for (int j = 0; j < datas.getInnings().size(); j++) {
                        if (j == 0) {
                            if (datas.getInnings().get(0).getBattingTeamId() == datas.getHomeTeam().getId()) {
                                score1 = datas.getInnings().get(0).getRunsScored() + "-" + datas.getInnings().get(0).getNumberOfWicketsFallen();
                                holder.country1_score1.setText(score1);
                            } else if (datas.getInnings().get(0).getBattingTeamId() == datas.getAwayTeam().getId()) {
                                score1 = datas.getInnings().get(0).getRunsScored() + "-" + datas.getInnings().get(0).getNumberOfWicketsFallen();
                                holder.country2_score1.setText(score1);
                            }
                        } else if (j == 1) {
                            if (datas.getInnings().get(1).getBattingTeamId() == datas.getHomeTeam().getId()) {
                                scoreThree = datas.getInnings().get(1).getRunsScored() + "-" + datas.getInnings().get(1).getNumberOfWicketsFallen();
                                holder.country1_score1.setText(scoreThree);
                            } else if (datas.getInnings().get(1).getBattingTeamId() == datas.getAwayTeam().getId()) {
                                scoreThree = datas.getInnings().get(j).getRunsScored() + "-" + datas.getInnings().get(1).getNumberOfWicketsFallen();
                                holder.country2_score1.setText(scoreThree);
                            }
                        } else if (j == 2) {
                            if (datas.getInnings().get(2).getBattingTeamId() == datas.getHomeTeam().getId()) {
                                // Example: home 320-10, then away 150-10 following on, then away
                                // 210-10. Innings 2's team differs from innings 0's, so the prefix
                                // is scoreThree, still holding "150-10" from innings 1. Away shows
                                // "150-10 & 210-10" and home keeps "320-10".
                                scoreThree = (datas.getInnings().get(2).getBattingTeamId() == datas.getInnings().get(0).getBattingTeamId() ? score1 : scoreThree) + " & " + datas.getInnings().get(2).getRunsScored() + "-" + datas.getInnings().get(2).getNumberOfWicketsFallen();
                                holder.country1_score1.setText(scoreThree);
                            } else if (datas.getInnings().get(j).getBattingTeamId() == datas.getAwayTeam().getId()) {
                                scoreThree = (datas.getInnings().get(2).getBattingTeamId() == datas.getInnings().get(0).getBattingTeamId() ? score1 : scoreThree) + " & " + datas.getInnings().get(2).getRunsScored() + "-" + datas.getInnings().get(2).getNumberOfWicketsFallen();
                                holder.country2_score1.setText(scoreThree);
                            }
                        }
                    }
                } else if (datas.getInnings().size() == 4) {
                    // Four innings keep the first two scores in locals, so each of the last two
                    // can be prefixed with its own team's earlier score.
                    String score1 = null, score2 = null;
                    for (int j = 0; j < datas.getInnings().size(); j++) {
                        if (j == 0) {
                            if (datas.getInnings().get(0).getBattingTeamId() == datas.getHomeTeam().getId()) {
                                score1 = datas.getInnings().get(0).getRunsScored() + "-" + datas.getInnings().get(0).getNumberOfWicketsFallen();
                                holder.country1_score1.setText(score1);
                            } else if (datas.getInnings().get(0).getBattingTeamId() == datas.getAwayTeam().getId()) {
                                score1 = datas.getInnings().get(0).getRunsScored() + "-" + datas.getInnings().get(0).getNumberOfWicketsFallen();
                                holder.country2_score1.setText(score1);
                            }
                        } else if (j == 1) {
                            if (datas.getInnings().get(1).getBattingTeamId() == datas.getHomeTeam().getId()) {
                                score2 = datas.getInnings().get(1).getRunsScored() + "-" + datas.getInnings().get(1).getNumberOfWicketsFallen();
                                holder.country1_score1.setText(score2);
                            } else if (datas.getInnings().get(1).getBattingTeamId() == datas.getAwayTeam().getId()) {
                                score2 = datas.getInnings().get(1).getRunsScored() + "-" + datas.getInnings().get(1).getNumberOfWicketsFallen();
                                holder.country2_score1.setText(score2);
                            }
                        } else if (j == 2) {
                            if (datas.getInnings().get(2).getBattingTeamId() == datas.getHomeTeam().getId()) {
                                // Innings 2 is paired with innings 0 when the same team batted,
                                // otherwise with innings 1; e.g. home 250-10, away 200-10, home
                                // 180-5 makes home show "250-10 & 180-5".
                                scoreThree = (datas.getInnings().get(2).getBattingTeamId() == datas.getInnings().get(0).getBattingTeamId() ? score1 : score2) + " & " + datas.getInnings().get(2).getRunsScored() + "-" + datas.getInnings().get(2).getNumberOfWicketsFallen();
                                holder.country1_score1.setText(scoreThree);
                            } else if (datas.getInnings().get(2).getBattingTeamId() == datas.getAwayTeam().getId()) {
                                scoreThree = (datas.getInnings().get(2).getBattingTeamId() == datas.getInnings().get(0).getBattingTeamId() ? score1 : score2) + " & " + datas.getInnings().get(2).getRunsScored() + "-" + datas.getInnings().get(2).getNumberOfWicketsFallen();
                                holder.country2_score1.setText(scoreThree);
                            }
                        } else if (j == 3) {
                            if (datas.getInnings().get(3).getBattingTeamId() == datas.getHomeTeam().getId()) {
                                // Innings 3 mirrors this against innings 1. In a follow-on order
                                // of home, away, away, home, innings 3 fails the innings-1 check,
                                // so home gets score1 joined to its second score, e.g. "300-10 &
                                // 50-2".
                                scoreThree = (datas.getInnings().get(3).getBattingTeamId() == datas.getInnings().get(1).getBattingTeamId() ? score2 : score1) + " & " + datas.getInnings().get(3).getRunsScored() + "-" + datas.getInnings().get(3).getNumberOfWicketsFallen();
                                holder.country1_score1.setText(scoreThree);
                            } else if (datas.getInnings().get(3).getBattingTeamId() == datas.getAwayTeam().getId()) {
                                scoreThree = (datas.getInnings().get(3).getBattingTeamId() == datas.getInnings().get(1).getBattingTeamId() ? score2 : score1) + " & " + datas.getInnings().get(3).getRunsScored() + "-" + datas.getInnings().get(3).getNumberOfWicketsFallen();
                                holder.country2_score1.setText(scoreThree);
                            }
                        }
                    }
                }
                // Result text is set for every type-1 row whatever the innings count.
                holder.match_result.setText(datas.getResultText());

                // A new listener is attached on each bind, replacing the one from the row's
                // previous position; it puts no match data into the intent.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(acontext, ServerActivity.class);
                        // The intent is handed to AdmobAds.loadInterstital rather than started
                        // here, so whether and when ServerActivity opens is decided there.
                        AdmobAds.loadInterstital(acontext, intent);
                    }
                });
            }
        } catch (
                Exception e) {
            // A runtime failure, such as a null competition, venue, team or innings list, stops
            // binding at that point. Views already set keep their new values and the rest keep
            // their recycled ones.
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching it to the RecyclerView.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_matches, parent, false));
    }

    /**
     * Holds direct references to the row's views, looked up once per inflated row so binds avoid
     * repeated findViewById calls.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView
                match_vanue_type,
                series_name,
                match_vanue,
                country1_name,
                country1_score1,
                country1_score2,
                country2_name,
                country2_score1,
                country2_score2,
                match_result;
        public ImageView country1_flag, country2_flag;

        public MyViewHolder(View view) {
            super(view);

            match_vanue_type = view.findViewById(R.id.match_vanue_type);
            series_name = view.findViewById(R.id.series_name);
            match_vanue = view.findViewById(R.id.match_vanue);
            country1_name = view.findViewById(R.id.country1_name);
            country1_score1 = view.findViewById(R.id.country1_score1);
            country1_score2 = view.findViewById(R.id.country1_score2);
            country2_name = view.findViewById(R.id.country2_name);
            country2_score1 = view.findViewById(R.id.country2_score1);
            country2_score2 = view.findViewById(R.id.country2_score2);
            match_result = view.findViewById(R.id.match_result);
            country1_flag = view.findViewById(R.id.country1_flag);
            country2_flag = view.findViewById(R.id.country2_flag);

        }
    }

}
