create table if not exists report (
    id int auto_increment primary key,
    company_id int,
    type int,
    content text
);
