/*
 * Pairs a team name with its numeric id, which default to "" and 0.
 */
package uk.seltedor.freestory;

class ChooseTeamData
{
 String cName;
 int cId;

 ChooseTeamData()
 {
  cName="";
  cId=0;
 }
 
 
 ChooseTeamData( String cname, int cid )
 {
  cName=cname;
  cId=cid;
 }
}
